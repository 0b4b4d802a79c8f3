package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.pritefen.entity.WorkFlowNodeInstance;
import com.pritefen.vo.NightingaleEchartsVO;
import com.pritefen.vo.WorkNodeInstanceVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * WorkFlowNodeInstance Mapper
 */
public interface WorkFlowNodeInstanceMapper extends BaseMapper<WorkFlowNodeInstance> {

    /**
     * 节点及任务名
     */
    @Select("SELECT n.*, t.name AS task_name FROM work_flow_node_instance n "
            + "LEFT JOIN work_node_task t ON t.code = n.task_code AND t.deleted = 0 ${ew.customSqlSegment}")
    List<WorkNodeInstanceVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<WorkNodeInstanceVO> wrapper);

    /**
     * 按节点名计数
     */
    @Select("SELECT name, COUNT(*) AS value FROM work_flow_node_instance ${ew.customSqlSegment}")
    List<NightingaleEchartsVO> selectNameCount(@Param(Constants.WRAPPER) Wrapper<WorkFlowNodeInstance> wrapper);
}
