package com.pritefen.service;

import com.pritefen.entity.BusinessProductionPerformance;

/**
 * 产值绩效服务
 */
public interface IBusinessProductionPerformanceService extends IBaseService<BusinessProductionPerformance> {

    /**
     * 该报告号的产值绩效
     */
    BusinessProductionPerformance getByReportNo(String reportNo);
}
