/*
 * Reads item work logs joined with user and item names through VO_SQL, paged or as a list, and
 * sums logs per user in selectCollect. That summary query has no GROUP BY of its own, so the
 * wrapper must add one on l.user_id; without it, COUNT and SUM cover all matched rows in a single
 * result.
 */
package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.ItemUserLog;
import com.pritefen.vo.ItemLogCollectVO;
import com.pritefen.vo.ItemUserLogVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * ItemUserLog Mapper
 */
public interface ItemUserLogMapper extends BaseMapper<ItemUserLog> {

    /**
     * Alias l is the log table; use the l. prefix in wrapper conditions, since u and i also expose
     * columns such as id and name.
     */
    String VO_SQL = "SELECT l.*, u.name AS user_name, i.name AS item_name FROM item_user_log l "
            + "LEFT JOIN user u ON u.id = l.user_id LEFT JOIN item i ON i.id = l.item_id ";

    /**
     * 日志及用户名、项目名，分页
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    Page<ItemUserLogVO> selectVOPage(Page<ItemUserLogVO> page, @Param(Constants.WRAPPER) Wrapper<ItemUserLogVO> wrapper);

    /**
     * 日志及用户名、项目名
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    List<ItemUserLogVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<ItemUserLogVO> wrapper);

    /**
     * 按用户汇总日志条数与工时，分组由条件给出
     */
    @Select("SELECT l.user_id, u.name AS user_name, COUNT(*) AS log_count, SUM(l.hours) AS hours FROM item_user_log l "
            + "LEFT JOIN user u ON u.id = l.user_id ${ew.customSqlSegment}")
    List<ItemLogCollectVO> selectCollect(@Param(Constants.WRAPPER) Wrapper<ItemLogCollectVO> wrapper);
}
