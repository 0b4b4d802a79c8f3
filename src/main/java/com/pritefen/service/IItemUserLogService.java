package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemUserLog;
import com.pritefen.vo.ItemLogCollectVO;
import com.pritefen.vo.ItemUserLogVO;
import com.pritefen.vo.LogEchartsVO;
import com.pritefen.vo.LogStatVO;

import java.time.LocalDate;
import java.util.List;

/**
 * 项目工作日志服务
 */
public interface IItemUserLogService extends IBaseService<ItemUserLog> {

    /**
     * 日志分页，带用户名与项目名
     */
    Page<ItemUserLogVO> selectPage(Page page, ItemUserLog itemUserLog);

    /**
     * 日志详情，带用户名与项目名
     */
    @Override
    ItemUserLogVO detail(Long id);

    /**
     * 按用户汇总日志条数与工时；条件均可为空，scope 为真时只汇总当前用户
     */
    List<ItemLogCollectVO> logCollect(Long departmentId, Boolean scope, Long itemId, LocalDate startDate, LocalDate endDate);

    /**
     * 近七天每天的日志条数
     */
    LogEchartsVO getLogEcharts();

    /**
     * 今天、本周与全部的日志条数
     */
    LogStatVO logStat();
}
