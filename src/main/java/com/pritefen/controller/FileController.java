package com.pritefen.controller;

import com.alibaba.fastjson.JSON;
import com.pritefen.annotation.IgnoreAuth;
import com.pritefen.common.RestResponse;
import com.pritefen.configuration.DfsConfig;
import com.pritefen.exception.ErrorCode;
import com.pritefen.ueditor.ActionEnter;
import com.pritefen.ueditor.define.UeRespoVO;
import com.pritefen.utils.FileUploadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Handles file upload and the rich-text editor's server endpoint. upload stores a multipart file
 * under the configured DFS path and returns its stored name and public URL. exe runs the editor
 * action for the request and re-serializes a successful non-JSONP reply through UeRespoVO. Any
 * other reply has the configured URL prefix replaced with this server's base URL plus /dfs, with
 * the server port added when the request URL has none.
 */
@RestController
public class FileController {

    private static final Logger log = LoggerFactory.getLogger(FileController.class);

    /**
     * Matches a colon followed by digits, that is, an explicit port. The scheme's colon is
     * followed by a slash, so it does not match.
     */
    private static final Pattern PORTPATTERN = Pattern.compile(":\\d+");

    @Autowired
    private DfsConfig dfsConfig;
    @Autowired
    private ActionEnter actionEnter;

    /**
     * Falls back to 80 when server.port is not set.
     */
    @Value("${server.port:80}")
    private Integer port;
    @Value("${ueditor.urlPrefix}")
    private String urlprefix;

    @PostMapping("upload")
    public RestResponse upload(MultipartFile file){
        try {
            String filePath = dfsConfig.getPath();
            String fileName = FileUploadUtils.upload(filePath, file);
            // Domain and stored name are joined with no separator, so one of them must supply the
            // slash.
            String url = dfsConfig.getDomain()+ fileName;
            Map map = new HashMap<>();
            map.put("fileName",fileName);
            map.put("url",url);
            return RestResponse.data(map);
        } catch (Exception e) {
            log.error("upload error",e);
            // The return below exists only so the method compiles, because the compiler cannot
            // tell that throwBusinessException throws.
            ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
            return RestResponse.error();
        }
    }


    @ResponseBody
    @RequestMapping("/ueditor/exec")
    @IgnoreAuth
    public String exe(HttpServletRequest request){
        String res = actionEnter.exec(request);
        // Only a reply with no JSONP callback whose text contains SUCCESS is rebuilt through
        // UeRespoVO, which keeps just the fields that class maps; every other reply takes the
        // URL-rewriting branch.
        if(request.getParameter("callback") == null && res.contains("SUCCESS")){
            UeRespoVO ueRespoVO = JSON.parseObject(res,UeRespoVO.class);
            res = JSON.toJSONString(ueRespoVO);
        }else{
            StringBuffer url = request.getRequestURL();
            String contextPath = request.getServletContext().getContextPath();
            String realUrl = url.delete(url.length() - request.getRequestURI().length(),url.length()).append(contextPath).toString();

            String replacementURL = realUrl+"/dfs";

            // 请求地址不带端口时补上服务端口
            final boolean hasPort = PORTPATTERN.matcher(replacementURL).find();
            if (!hasPort) {
                if(contextPath==null || contextPath.isEmpty()){
                    String[] split = replacementURL.split("/dfs");
                    replacementURL = split[0] + ":" + port +"/dfs";
                }else{
                    String[] split = replacementURL.split(contextPath);
                    replacementURL = split[0] + ":" + port + contextPath + split[1];
                }
            }
            // urlprefix is treated as a regular expression, and every match in the reply is
            // replaced.
            res = res.replaceAll(urlprefix,replacementURL);
        }
        return res;
    }

}
