/*
 * Serves work logs. It provides paged and single lookups over the mapper's VO query on alias l, a
 * per-user summary over an optional date range, a seven-day daily count series, and counts for
 * today, this week and all time. The dates come from LocalDate.now(), so day boundaries follow the
 * JVM's default time zone.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.entity.ItemUserLog;
import com.pritefen.mapper.ItemUserLogMapper;
import com.pritefen.service.IItemUserLogService;
import com.pritefen.utils.LoginContext;
import com.pritefen.vo.ItemLogCollectVO;
import com.pritefen.vo.ItemUserLogVO;
import com.pritefen.vo.LogEchartsVO;
import com.pritefen.vo.LogStatVO;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 项目工作日志服务实现
 */
@Service
public class ItemUserLogServiceImpl extends ServiceImpl<ItemUserLogMapper, ItemUserLog> implements IItemUserLogService {

    @Override
    public Page<ItemUserLogVO> selectPage(Page page, ItemUserLog itemUserLog) {
        // Orders by newest log date first, then by newest id within the same day.
        return baseMapper.selectVOPage(page, Wrappers.<ItemUserLogVO>query()
                .eq(itemUserLog.getItemId() != null, "l.item_id", itemUserLog.getItemId())
                .eq(itemUserLog.getUserId() != null, "l.user_id", itemUserLog.getUserId())
                .eq(itemUserLog.getLogDate() != null, "l.log_date", itemUserLog.getLogDate())
                .eq("l.deleted", false)
                .orderByDesc("l.log_date", "l.id"));
    }

    @Override
    public ItemUserLogVO detail(Long id) {
        List<ItemUserLogVO> list = baseMapper.selectVOList(Wrappers.<ItemUserLogVO>query().eq("l.id", id).eq("l.deleted", false));
        // Returns null for a missing or deleted id; if the join yields several rows, only the
        // first is used.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<ItemLogCollectVO> logCollect(Long departmentId, Boolean scope, Long itemId, LocalDate startDate, LocalDate endDate) {
        // A scope of true narrows the summary to the logged-in user from LoginContext, while null
        // or false leaves all users in. Both date bounds are inclusive, and grouping by user id
        // and name gives one row per user.
        return baseMapper.selectCollect(Wrappers.<ItemLogCollectVO>query()
                .eq(departmentId != null, "u.department_id", departmentId)
                .eq(Boolean.TRUE.equals(scope), "l.user_id", LoginContext.getUserId())
                .eq(itemId != null, "l.item_id", itemId)
                .ge(startDate != null, "l.log_date", startDate)
                .le(endDate != null, "l.log_date", endDate)
                .eq("l.deleted", false)
                .groupBy("l.user_id", "u.name")
                .orderByAsc("l.user_id"));
    }

    @Override
    public LogEchartsVO getLogEcharts() {
        LocalDate today = LocalDate.now();
        // The window is seven days ending today: today minus 6 through today.
        LocalDate first = today.minusDays(6);
        Map<LocalDate, Long> counts = list(Wrappers.<ItemUserLog>lambdaQuery().select(ItemUserLog::getLogDate)
                        .between(ItemUserLog::getLogDate, first, today))
                .stream().collect(Collectors.groupingBy(ItemUserLog::getLogDate, Collectors.counting()));
        LogEchartsVO ret = new LogEchartsVO();
        // datesUntil excludes its end, hence today plus one. Days without logs get 0, so both
        // lists always hold seven entries aligned by index.
        ret.setDates(first.datesUntil(today.plusDays(1)).collect(Collectors.toList()));
        ret.setCounts(ret.getDates().stream().map(date -> counts.getOrDefault(date, 0L)).collect(Collectors.toList()));
        return ret;
    }

    @Override
    public LogStatVO logStat() {
        LocalDate today = LocalDate.now();
        // with(MONDAY) moves within the ISO week, so on a Sunday it goes back six days and the
        // week range runs from that Monday to today.
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        LogStatVO ret = new LogStatVO();
        ret.setToday(count(Wrappers.<ItemUserLog>lambdaQuery().eq(ItemUserLog::getLogDate, today)));
        ret.setWeek(count(Wrappers.<ItemUserLog>lambdaQuery().between(ItemUserLog::getLogDate, monday, monday.plusDays(6))));
        // total counts every row, with no date condition.
        ret.setTotal(count());
        return ret;
    }
}
