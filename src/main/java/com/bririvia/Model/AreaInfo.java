package com.bririvia.Model;

/**
 * 省市区条目。Nothing reads its fields yet, so none are declared.
 */
public class AreaInfo {
}
