/*
 * Reply for an editor upload, which the entry point serialises to JSON.
 */
package com.pritefen.ueditor.define;

import lombok.Data;

/**
 * 编辑器上传的应答
 */
@Data
public class UeRespoVO {

    /**
     * 成功时为 SUCCESS，否则为错误说明
     */
    private String state;

    /**
     * 存储的相对文件名
     */
    private String url;

    /**
     * The url's last path segment.
     */
    private String title;

    private String original;
}
