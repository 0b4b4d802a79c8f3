/*
 * Reads productions with their major's, customer's and user's names through one shared SELECT head
 * and FROM. The three paged methods differ only in result type, except selectSaveDonePage, which
 * adds the latest finish time of a DONE saveFile task; that time is null when none exists. The two
 * report queries return ids and amounts for ReportDTO, either one row per production or one per
 * fund.
 */
package com.pritefen.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.dto.ReportDTO;
import com.pritefen.entity.MajorProduction;
import com.pritefen.vo.MajorOrderVO;
import com.pritefen.vo.MajorProductionSaveDoneVO;
import com.pritefen.vo.MajorProductionVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * MajorProduction Mapper
 */
public interface MajorProductionMapper extends BaseMapper<MajorProduction> {

    /**
     * Customer and user are reached through the major, so they are the major's, not the
     * production's. LEFT JOINs keep a production whose major is gone, with null names. The
     * trailing space lets the wrapper segment follow directly.
     */
    String FROM = "FROM major_production p LEFT JOIN major m ON m.id = p.major_id "
            + "LEFT JOIN customer c ON c.id = m.customer_id LEFT JOIN user u ON u.id = m.user_id ";

    /**
     * This has no trailing comma, so selectSaveDonePage can append ", (subquery) AS save_time"
     * before FROM.
     */
    String VO_SQL = "SELECT p.*, m.name AS major_name, c.name AS customer_name, m.customer_id, m.user_id, "
            + "u.name AS user_name ";

    /**
     * 产值及订单名、客户名，分页
     */
    @Select(VO_SQL + FROM + "${ew.customSqlSegment}")
    Page<MajorProductionVO> selectVOPage(Page<MajorProductionVO> page, @Param(Constants.WRAPPER) Wrapper<MajorProductionVO> wrapper);

    /**
     * 订单的产值，分页
     */
    @Select(VO_SQL + FROM + "${ew.customSqlSegment}")
    Page<MajorOrderVO> selectOrderPage(Page<MajorOrderVO> page, @Param(Constants.WRAPPER) Wrapper<MajorOrderVO> wrapper);

    /**
     * 产值及其归档任务的完成时间，分页
     */
    @Select(VO_SQL + ", (SELECT MAX(r.finish_time) FROM work_task_record r WHERE r.deleted = 0 "
            + "AND r.business_type = 'PRODUCTION' AND r.business_id = p.id AND r.task_code = 'saveFile' "
            + "AND r.state = 'DONE') AS save_time " + FROM + "${ew.customSqlSegment}")
    Page<MajorProductionSaveDoneVO> selectSaveDonePage(Page<MajorProductionSaveDoneVO> page,
                                                       @Param(Constants.WRAPPER) Wrapper<MajorProductionSaveDoneVO> wrapper);

    /**
     * selectFundReports starts from production_fund, so a production with three funds yields three
     * rows, each repeating amount and real_amount, and a production with no funds yields none.
     */
    String REPORT_SQL = "SELECT p.id AS production_id, p.report_no, p.amount, p.real_amount ";

    /**
     * 产值的金额与已到账金额
     */
    @Select(REPORT_SQL + "FROM major_production p ${ew.customSqlSegment}")
    List<ReportDTO> selectReports(@Param(Constants.WRAPPER) Wrapper<ReportDTO> wrapper);

    /**
     * 产值到账及其产值
     */
    @Select(REPORT_SQL + ", f.amount AS fund_amount FROM production_fund f "
            + "JOIN major_production p ON p.id = f.production_id ${ew.customSqlSegment}")
    List<ReportDTO> selectFundReports(@Param(Constants.WRAPPER) Wrapper<ReportDTO> wrapper);
}
