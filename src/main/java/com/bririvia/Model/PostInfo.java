/*
 * Data holder for one post; PostListCallback fills arrays of it from JSON.
 */
package com.bririvia.Model;

import java.util.ArrayList;

/**
 * 互动区的一条动态：文字和图片地址。
 */
public class PostInfo {
    public String content;
    public ArrayList<String> images;
}
