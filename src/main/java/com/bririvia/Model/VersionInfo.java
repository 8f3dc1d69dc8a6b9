package com.bririvia.Model;

/**
 * 版本更新信息。Nothing reads its fields yet, so none are declared.
 */
public class VersionInfo {
}
