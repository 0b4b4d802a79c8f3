package com.pritefen.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.dto.CommonCheckDTO;
import com.pritefen.dto.OrderProductionsBag;
import com.pritefen.dto.OrderReportDTO;
import com.pritefen.dto.ReportDTO;
import com.pritefen.dto.TaskRecordDTO;
import com.pritefen.dto.WareHouseDTO;
import com.pritefen.entity.BusinessAttachment;
import com.pritefen.entity.MajorProduction;
import com.pritefen.vo.MajorOrderVO;
import com.pritefen.vo.MajorProductionSaveDoneVO;
import com.pritefen.vo.MajorProductionVO;
import com.pritefen.vo.TaskTodoVO;

import java.util.List;

/**
 * 产值服务：产值流程各步设定产值状态并记下所带内容
 */
public interface IMajorProductionService extends IBaseService<MajorProduction> {

    /**
     * 符合条件的产值，不分页
     */
    List<MajorProduction> selectList(MajorProduction majorProduction);

    /**
     * 在库的产值
     */
    Page<MajorProductionVO> getHouse(Page page, MajorProductionVO majorProduction, String keyword);

    /**
     * 当前用户创建或被分配的订单的产值
     */
    Page<MajorOrderVO> myOrder(Page page, MajorOrderVO myOrder, String keyword);

    /**
     * 已交付而未全额到账的产值
     */
    Page<MajorOrderVO> waitingClaim(Page page, MajorOrderVO myOrder);

    /**
     * 产值信息：保存任务所带的产值，新产值启动产值流程
     */
    Boolean finishAllProductionInfo(TaskRecordDTO<MajorProduction> taskRecordDTO);

    /**
     * 上传产值的附件
     */
    Boolean uploadProductionAttachment(TaskRecordDTO<BusinessAttachment> taskRecordDTO);

    /**
     * 入库
     */
    Boolean repertoryIn(TaskRecordDTO<Long> taskRecordDTO);

    /**
     * 出库
     */
    Boolean repertoryOut(TaskRecordDTO<Long> taskRecordDTO);

    /**
     * 上架：记下库位
     */
    Boolean warehouse(TaskRecordDTO<WareHouseDTO> taskRecordDTO);

    /**
     * 一审
     */
    Boolean firstCheck(TaskRecordDTO<CommonCheckDTO> taskRecordDTO);

    /**
     * 二审
     */
    Boolean secondCheck(TaskRecordDTO<CommonCheckDTO> taskRecordDTO);

    /**
     * 三审
     */
    Boolean thirdCheck(TaskRecordDTO<CommonCheckDTO> taskRecordDTO);

    /**
     * 归档审核
     */
    Boolean saveFileCheck(TaskRecordDTO<CommonCheckDTO> taskRecordDTO);

    /**
     * 归档复审
     */
    Boolean saveFileSecondCheck(TaskRecordDTO<CommonCheckDTO> taskRecordDTO);

    /**
     * 归档
     */
    Boolean saveFile(TaskRecordDTO<Long> taskRecordDTO);

    /**
     * 确认交付
     */
    Boolean confirmDelivery(TaskRecordDTO<Long> taskRecordDTO);

    /**
     * 已归档的产值
     */
    Page<MajorProductionSaveDoneVO> saveDonePage(Page page, MajorProductionSaveDoneVO productionDone, String keyword);

    /**
     * 当前用户待办的归档任务
     */
    Page<TaskTodoVO> todoSaveFilePage(Page page, TaskTodoVO todoVO, String keyword);

    /**
     * 批量归档：归档各待办所属的产值并完成其任务
     */
    Boolean batchSaveFile(List<TaskTodoVO> todoVOList);

    /**
     * 订单的产值及金额之和
     */
    OrderProductionsBag productionBag(Long majorId);

    /**
     * 一笔订单账户流水支付的产值
     */
    List<ReportDTO> getProductionByOrderFundId(Long orderFundId);

    /**
     * 为各订单填入其产值
     */
    List<OrderReportDTO> getOrderReport(List<OrderReportDTO> claimOrders);

    /**
     * 各订单记一笔账户流水，其金额依次支付给订单的产值，每个至多补足其金额
     */
    Boolean allotRealAmount(List<OrderReportDTO> claimOrders);

    /**
     * 一个订单记一笔账户流水，按所给的各产值金额支付，每个至多补足其金额
     */
    Boolean allotRealAmountToProduction(OrderReportDTO orderReportDTO);
}
