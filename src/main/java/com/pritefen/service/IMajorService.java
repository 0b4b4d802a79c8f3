/*
 * Declares the order operations: paged order lists scoped to the current user or unscoped, detail,
 * creation that starts the order workflow, and two workflow steps whose payload rides in a
 * TaskRecordDTO. Because it extends MyBatis-Plus IService directly, plain update and delete are
 * supplied here as default methods.
 */
package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.pritefen.dto.MajorStaticsDTO;
import com.pritefen.dto.PriceFeedbackDTO;
import com.pritefen.dto.TaskRecordDTO;
import com.pritefen.dto.WorkNodeCommit;
import com.pritefen.entity.Major;
import com.pritefen.vo.MajorVO;

/**
 * 订单服务（新增返回流程的第一个节点，故不继承 IBaseService）
 */
public interface IMajorService extends IService<Major> {

    /**
     * 当前用户创建或被分配的订单，关键字匹配名称
     */
    Page<MajorVO> selectPage(Page page, MajorVO major, String keyword);

    /**
     * 全部订单，关键字匹配名称
     */
    Page<MajorVO> xPage(Page page, MajorVO major, String keyword);

    /**
     * 详情
     */
    MajorVO detail(Long id);

    /**
     * 新增（创建人为当前用户）并启动订单流程，返回其第一个节点
     */
    WorkNodeCommit add(Major major);

    /**
     * 按主键更新非空字段
     */
    default Boolean update(Major major) {
        // Delegates to updateById, whose Boolean is true only when at least one row was affected.
        return updateById(major);
    }

    /**
     * 逻辑删除
     */
    default Boolean delete(Long id) {
        // Delegates to removeById; false when no row with this id was removed.
        return removeById(id);
    }

    /**
     * 分配：设定技术人员
     */
    Boolean allocation(TaskRecordDTO<MajorVO> taskRecordDTO);

    /**
     * 价格反馈：设定价格与说明
     */
    Boolean priceFeedback(TaskRecordDTO<PriceFeedbackDTO> taskRecordDTO);

    /**
     * 订单统计
     */
    MajorStaticsDTO staticsInformation();
}
