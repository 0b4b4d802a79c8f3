/*
 * Finds the production performance record for a report number.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.BusinessProductionPerformance;
import com.pritefen.mapper.BusinessProductionPerformanceMapper;
import com.pritefen.service.IBusinessProductionPerformanceService;

import org.springframework.stereotype.Service;

/**
 * 产值绩效服务实现
 */
@Service
public class BusinessProductionPerformanceServiceImpl
        extends ServiceImpl<BusinessProductionPerformanceMapper, BusinessProductionPerformance>
        implements IBusinessProductionPerformanceService {

    @Override
    public BusinessProductionPerformance getByReportNo(String reportNo) {
        // The false argument makes getOne return the first row instead of throwing when several
        // rows share the report number; it returns null when none match.
        return getOne(Wrappers.<BusinessProductionPerformance>lambdaQuery()
                .eq(BusinessProductionPerformance::getReportNo, reportNo), false);
    }
}
