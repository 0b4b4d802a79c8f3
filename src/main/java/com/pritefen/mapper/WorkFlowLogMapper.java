package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.pritefen.entity.WorkFlowLog;
import com.pritefen.vo.WorkflowLogVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * WorkFlowLog Mapper
 */
public interface WorkFlowLogMapper extends BaseMapper<WorkFlowLog> {

    /**
     * 日志及操作人姓名
     */
    @Select("SELECT l.*, u.name AS user_name FROM work_flow_log l LEFT JOIN user u ON u.id = l.user_id "
            + "${ew.customSqlSegment}")
    List<WorkflowLogVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<WorkflowLogVO> wrapper);
}
