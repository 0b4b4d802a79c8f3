/*
 * Answers the rich-text editor's server requests from one entry point. exec reads the action
 * parameter. It then returns the JSON config file from the classpath, or stores an uploaded file
 * under the configured path and describes it, or returns a failure state. A callback parameter
 * turns any of these replies into a JSONP call.
 */
package com.pritefen.ueditor;

import com.alibaba.fastjson.JSON;
import com.pritefen.configuration.DfsConfig;
import com.pritefen.ueditor.define.UeRespoVO;
import com.pritefen.utils.FileUploadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.util.WebUtils;

/**
 * 富文本编辑器的服务端：按 action 返回配置或保存上传的文件
 */
@Component
public class ActionEnter {

    private static final Logger log = LoggerFactory.getLogger(ActionEnter.class);

    private static final String CONFIG = "ueditor.json";

    /**
     * Uploads must use this multipart field name; any other name gives the not-found state.
     */
    private static final String FIELD_NAME = "upfile";

    @Autowired
    private DfsConfig dfsConfig;

    /**
     * 处理一次请求，带 callback 参数时以 JSONP 返回
     */
    public String exec(HttpServletRequest request) {
        String action = request.getParameter("action");
        String ret;
        // The config text is returned as read. The other branches serialise a UeRespoVO with
        // fastjson.
        if ("config".equals(action)) {
            ret = config();
        } else if ("uploadimage".equals(action) || "uploadfile".equals(action)) {
            ret = JSON.toJSONString(upload(request));
        } else {
            ret = JSON.toJSONString(state("无效的 action"));
        }
        String callback = request.getParameter("callback");
        // Example: callback=cb with body {"state":"SUCCESS"} gives cb({"state":"SUCCESS"}).
        return callback == null ? ret : callback + "(" + ret + ")";
    }

    private String config() {
        try (InputStream in = new ClassPathResource(CONFIG).getInputStream()) {
            return StreamUtils.copyToString(in, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable config file escapes as an unchecked exception, not as a
            // state reply.
            throw new UncheckedIOException(e);
        }
    }

    private UeRespoVO upload(HttpServletRequest request) {
        // A request that is not multipart gives null here and is answered as missing upload data.
        MultipartHttpServletRequest multipart = WebUtils.getNativeRequest(request, MultipartHttpServletRequest.class);
        MultipartFile file = multipart == null ? null : multipart.getFile(FIELD_NAME);
        if (file == null) {
            return state("未找到上传数据");
        }
        try {
            String fileName = FileUploadUtils.upload(dfsConfig.getPath(), file);
            UeRespoVO ret = state("SUCCESS");
            ret.setUrl(fileName);
            // The stored name is relative to the configured path. The title is the part after the
            // last slash, so dir/name.png gives name.png.
            ret.setTitle(fileName.substring(fileName.lastIndexOf('/') + 1));
            ret.setOriginal(file.getOriginalFilename());
            return ret;
        } catch (IOException e) {
            // A save failure is logged and returned as a failure state, so the caller still gets a
            // normal reply.
            log.error("ueditor upload error", e);
            return state("文件保存失败");
        }
    }

    private static UeRespoVO state(String state) {
        UeRespoVO ret = new UeRespoVO();
        ret.setState(state);
        return ret;
    }
}
