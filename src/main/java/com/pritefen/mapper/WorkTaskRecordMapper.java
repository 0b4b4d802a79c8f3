/*
 * Reads task records with task name, handler name and a business name. Three result shapes, for
 * list, to-do page and done page, share one SELECT, and the wrapper decides which records each
 * returns.
 */
package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.WorkTaskRecord;
import com.pritefen.vo.MajorTaskDoneVO;
import com.pritefen.vo.TaskTodoVO;
import com.pritefen.vo.WorkTaskRecordVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * WorkTaskRecord Mapper
 */
public interface WorkTaskRecordMapper extends BaseMapper<WorkTaskRecord> {

    /**
     * 业务记录的名称：订单名；产值为其订单名与报告号
     */
    String BUSINESS_NAME = "NULLIF(CONCAT_WS(' ', bm.name, bp.report_no), '')";

    /**
     * For a MAJOR record the bp join fails, so bm is matched by business_id and business_name is
     * the major name. For PRODUCTION, bm is matched through bp.major_id: major "A" with report_no
     * "R1" gives "A R1". For any other type both are null, CONCAT_WS gives '', and NULLIF turns
     * that into NULL.
     */
    String VO_SQL = "SELECT r.*, t.name AS task_name, u.name AS handler_name, " + BUSINESS_NAME + " AS business_name "
            + "FROM work_task_record r LEFT JOIN work_node_task t ON t.code = r.task_code AND t.deleted = 0 "
            + "LEFT JOIN user u ON u.id = r.handler_id "
            + "LEFT JOIN major_production bp ON r.business_type = 'PRODUCTION' AND bp.id = r.business_id "
            + "LEFT JOIN major bm ON bm.id = IF(r.business_type = 'MAJOR', r.business_id, bp.major_id) ";

    /**
     * 任务记录及任务名、处理人姓名
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    List<WorkTaskRecordVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<WorkTaskRecordVO> wrapper);

    /**
     * 待办分页
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    Page<TaskTodoVO> selectTodoPage(Page<TaskTodoVO> page, @Param(Constants.WRAPPER) Wrapper<TaskTodoVO> wrapper);

    /**
     * 已办分页
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    Page<MajorTaskDoneVO> selectDonePage(Page<MajorTaskDoneVO> page, @Param(Constants.WRAPPER) Wrapper<MajorTaskDoneVO> wrapper);
}
