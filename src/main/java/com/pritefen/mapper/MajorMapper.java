/*
 * Reads majors together with the names of their customer, owning user, technicist and pending
 * workflow node into MajorVO rows. The paged and list methods share one SELECT and take their
 * filter and ordering from the wrapper.
 */
package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.entity.Major;
import com.pritefen.vo.MajorVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Major Mapper
 */
public interface MajorMapper extends BaseMapper<Major> {

    /**
     * Conditions on n sit in the ON clause, so a major with no pending node still appears with a
     * null node_name. Wrapper columns need aliases like m.id, since id and name exist in several
     * joined tables. A major with two pending nodes comes back as two rows.
     */
    String VO_SQL = "SELECT m.*, c.name AS customer_name, u.name AS user_name, t.name AS technicist_name, "
            + "n.name AS node_name FROM major m "
            + "LEFT JOIN customer c ON c.id = m.customer_id "
            + "LEFT JOIN user u ON u.id = m.user_id "
            + "LEFT JOIN user t ON t.id = m.technicist_id "
            + "LEFT JOIN work_flow_node_instance n ON n.business_type = 'MAJOR' AND n.business_id = m.id "
            + "AND n.state = 'PENDING' AND n.deleted = 0 ";

    /**
     * 订单及各名称，分页
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    Page<MajorVO> selectVOPage(Page<MajorVO> page, @Param(Constants.WRAPPER) Wrapper<MajorVO> wrapper);

    /**
     * 订单及各名称
     */
    @Select(VO_SQL + "${ew.customSqlSegment}")
    List<MajorVO> selectVOList(@Param(Constants.WRAPPER) Wrapper<MajorVO> wrapper);
}
