/*
 * Saves one uploaded file under a base directory and returns the name it was stored as.
 */
package com.pritefen.utils;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件的存储
 */
public final class FileUploadUtils {

    private FileUploadUtils() {
    }

    /**
     * 存到 path 下的日期目录，文件名唯一并保留扩展名；返回相对 path 的文件名
     */
    public static String upload(String path, MultipartFile file) throws IOException {
        String extension = StringUtils.getFilenameExtension(file.getOriginalFilename());
        // Example: photo.PNG becomes yyyyMMdd/ plus 32 hex characters plus .PNG. A name without an
        // extension gets no suffix.
        String ret = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/"
                + UUID.randomUUID().toString().replace("-", "") + (extension == null ? "" : "." + extension);
        // The absolute path stops transferTo from resolving a relative path against the multipart
        // temp location. mkdirs creates the day's directory when it is missing.
        File dest = new File(path, ret).getAbsoluteFile();
        dest.getParentFile().mkdirs();
        file.transferTo(dest);
        return ret;
    }
}
