/*
 * Carries one advertisement slot: its order number, module name, content, image and URL.
 */
package com.bririvia.Model;

public class AdInfo {
    public int sort;    //广告栏序号
    public String name; //模块名称
    public String content;  //内容
    public String user_id;
    public String image;    //缩放图
    public int type_id;
    public String url;  //图片路径
    public int id;
}
