/*
 * Wraps each OperLog-annotated method and saves one OperationLog row per call, whether it returns
 * or throws. The row takes the annotation's title and business type, the declaring class and
 * method name, the current request URI, the arguments as JSON, the user id from LoginContext, a
 * success flag and, on failure, the exception message.
 */
package com.pritefen.aspect;

import com.alibaba.fastjson.JSON;
import com.pritefen.annotation.OperLog;
import com.pritefen.entity.OperationLog;
import com.pritefen.service.IOperationLogService;
import com.pritefen.utils.HttpKit;
import com.pritefen.utils.LoginContext;

import java.util.Arrays;
import java.util.stream.Collectors;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 操作日志：调用后记录标题、类型、方法、地址、参数、用户与结果
 */
@Aspect
@Component
public class OperLogAspect {

    @Autowired
    private IOperationLogService operationLogService;

    @Around("@annotation(operLog)")
    public Object around(ProceedingJoinPoint point, OperLog operLog) throws Throwable {
        // The log is saved before the result or exception leaves this method, and the original
        // exception is rethrown unchanged.
        try {
            Object ret = point.proceed();
            save(point, operLog, null);
            return ret;
        } catch (Throwable e) {
            save(point, operLog, e);
            throw e;
        }
    }

    private void save(ProceedingJoinPoint point, OperLog operLog, Throwable e) {
        OperationLog log = new OperationLog();
        log.setTitle(operLog.title());
        log.setBusinessType(operLog.businessType());
        // Example: method save declared in class a.B is logged as a.B.save.
        log.setMethod(point.getSignature().getDeclaringTypeName() + "." + point.getSignature().getName());
        log.setUrl(HttpKit.getRequest().getRequestURI());
        // requests, responses and uploaded files are not serializable as parameters
        log.setParams(JSON.toJSONString(Arrays.stream(point.getArgs())
                .filter(arg -> !(arg instanceof ServletRequest || arg instanceof ServletResponse || arg instanceof MultipartFile))
                .collect(Collectors.toList())));
        log.setUserId(LoginContext.getUserId());
        // Success depends only on whether an exception was passed in.
        log.setSuccess(e == null);
        log.setErrorMsg(e == null ? null : e.getMessage());
        operationLogService.save(log);
    }
}
