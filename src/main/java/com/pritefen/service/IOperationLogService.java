package com.pritefen.service;

import com.pritefen.entity.OperationLog;

/**
 * 操作日志服务
 */
public interface IOperationLogService extends IBaseService<OperationLog> {
}
