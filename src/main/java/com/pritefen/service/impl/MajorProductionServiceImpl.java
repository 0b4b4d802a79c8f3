/*
 * Runs production records through their workflow and allocates received order payments to them.
 * Creating a record saves it as NEW and starts a flow under FLOW_CODE. Each task method then
 * builds a stub holding only the id plus any fields the task supplies, and step sets the target
 * state, or the state it goes back to when the task is rejected. List pages share one filter over
 * the joined production (p) and order (m) columns. allotRealAmount and allotRealAmountToProduction
 * first record one OrderFund, and pay then splits it into ProductionFund rows, capping each at
 * that production's shortfall.
 */
package com.pritefen.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.pritefen.dto.CommonCheckDTO;
import com.pritefen.dto.OrderProductionsBag;
import com.pritefen.dto.OrderReportDTO;
import com.pritefen.dto.ReportDTO;
import com.pritefen.dto.TaskRecordDTO;
import com.pritefen.dto.WareHouseDTO;
import com.pritefen.entity.BusinessAttachment;
import com.pritefen.entity.MajorProduction;
import com.pritefen.entity.OrderFund;
import com.pritefen.entity.ProductionFund;
import com.pritefen.enums.ProductionStateEnum;
import com.pritefen.mapper.MajorProductionMapper;
import com.pritefen.service.IBusinessAttachmentService;
import com.pritefen.service.IMajorProductionService;
import com.pritefen.service.IOrderFundService;
import com.pritefen.service.IProductionFundService;
import com.pritefen.service.workflow.IWorkFlowService;
import com.pritefen.service.workflow.IWorkTaskRecordService;
import com.pritefen.utils.LoginContext;
import com.pritefen.vo.MajorOrderVO;
import com.pritefen.vo.MajorProductionSaveDoneVO;
import com.pritefen.vo.MajorProductionVO;
import com.pritefen.vo.TaskTodoVO;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 产值服务实现
 */
@Service
public class MajorProductionServiceImpl extends ServiceImpl<MajorProductionMapper, MajorProduction>
        implements IMajorProductionService {

    /**
     * 产值流程的编码
     */
    public static final String FLOW_CODE = "PRODUCTION";

    private static final String SAVE_FILE_TASK = "saveFile";

    /**
     * Starts a production's flow once its record has an id.
     */
    @Autowired
    private IWorkFlowService workFlowService;

    @Autowired
    private IWorkTaskRecordService workTaskRecordService;

    @Autowired
    private IBusinessAttachmentService businessAttachmentService;

    /**
     * Stores the order-level receipt that every ProductionFund row written by pay points back to.
     */
    @Autowired
    private IOrderFundService orderFundService;

    @Autowired
    private IProductionFundService productionFundService;

    @Override
    public List<MajorProduction> selectList(MajorProduction majorProduction) {
        // Every non-null field of the argument becomes an equality condition through the entity
        // wrapper; newest ids come first.
        return list(new QueryWrapper<>(majorProduction).orderByDesc("id"));
    }

    @Override
    public Page<MajorProductionVO> getHouse(Page page, MajorProductionVO majorProduction, String keyword) {
        // Stock list: the shared filter is narrowed to productions whose state is IN_REPERTORY or
        // IN_WAREHOUSE.
        return baseMapper.selectVOPage(page, this.<MajorProductionVO>filter(majorProduction, keyword)
                .in("p.state", ProductionStateEnum.IN_REPERTORY, ProductionStateEnum.IN_WAREHOUSE));
    }

    @Override
    public Page<MajorOrderVO> myOrder(Page page, MajorOrderVO myOrder, String keyword) {
        // The creator-or-technicist test sits inside and(...), so its OR cannot escape the
        // filter's other AND conditions.
        Long userId = LoginContext.getUserId();
        return baseMapper.selectOrderPage(page, this.<MajorOrderVO>filter(myOrder, keyword)
                .and(w -> w.eq("m.user_id", userId).or().eq("m.technicist_id", userId)));
    }

    @Override
    public Page<MajorOrderVO> waitingClaim(Page page, MajorOrderVO myOrder) {
        // EnumSet.range is inclusive and follows declaration order, so every state from DELIVERED
        // through ARCHIVED counts. A row is listed only while it is not fully paid, with a null
        // real amount read as zero: amount 100 and real null gives 0 < 100, so it is listed.
        return baseMapper.selectOrderPage(page, this.<MajorOrderVO>filter(myOrder, null)
                .in("p.state", EnumSet.range(ProductionStateEnum.DELIVERED, ProductionStateEnum.ARCHIVED))
                .apply("IFNULL(p.real_amount, 0) < p.amount"));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean finishAllProductionInfo(TaskRecordDTO<MajorProduction> taskRecordDTO) {
        MajorProduction production = taskRecordDTO.getTaskData();
        // A known id is a plain edit of the record, and no new flow is started.
        if (production.getId() != null) {
            return updateById(production);
        }
        // save must run before start because the flow is keyed by the generated id; if start
        // throws, the transaction rolls back the insert.
        production.setState(ProductionStateEnum.NEW);
        save(production);
        workFlowService.start(FLOW_CODE, production.getId());
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean uploadProductionAttachment(TaskRecordDTO<BusinessAttachment> taskRecordDTO) {
        BusinessAttachment attachment = taskRecordDTO.getTaskData();
        // The attachment's businessId is taken as the production id, which the step below advances
        // to UPLOADED, or sends back on rejection.
        attachment.setBusinessType(FLOW_CODE);
        businessAttachmentService.save(attachment);
        return step(production(attachment.getBusinessId()), ProductionStateEnum.UPLOADED, taskRecordDTO.getPass());
    }

    @Override
    public Boolean repertoryIn(TaskRecordDTO<Long> taskRecordDTO) {
        // The task data is the production id itself.
        return step(production(taskRecordDTO.getTaskData()), ProductionStateEnum.IN_REPERTORY, taskRecordDTO.getPass());
    }

    @Override
    public Boolean repertoryOut(TaskRecordDTO<Long> taskRecordDTO) {
        return step(production(taskRecordDTO.getTaskData()), ProductionStateEnum.OUT_REPERTORY, taskRecordDTO.getPass());
    }

    @Override
    public Boolean warehouse(TaskRecordDTO<WareHouseDTO> taskRecordDTO) {
        // The location is written in the same update as the state.
        MajorProduction production = production(taskRecordDTO.getTaskData().getId());
        production.setLocation(taskRecordDTO.getTaskData().getLocation());
        return step(production, ProductionStateEnum.IN_WAREHOUSE, taskRecordDTO.getPass());
    }

    @Override
    public Boolean firstCheck(TaskRecordDTO<CommonCheckDTO> taskRecordDTO) {
        // The four check methods below share this path; only the target state differs.
        return check(taskRecordDTO, ProductionStateEnum.FIRST_CHECKED);
    }

    @Override
    public Boolean secondCheck(TaskRecordDTO<CommonCheckDTO> taskRecordDTO) {
        return check(taskRecordDTO, ProductionStateEnum.SECOND_CHECKED);
    }

    @Override
    public Boolean thirdCheck(TaskRecordDTO<CommonCheckDTO> taskRecordDTO) {
        return check(taskRecordDTO, ProductionStateEnum.THIRD_CHECKED);
    }

    @Override
    public Boolean saveFileCheck(TaskRecordDTO<CommonCheckDTO> taskRecordDTO) {
        return check(taskRecordDTO, ProductionStateEnum.FILE_CHECKED);
    }

    @Override
    public Boolean saveFileSecondCheck(TaskRecordDTO<CommonCheckDTO> taskRecordDTO) {
        return check(taskRecordDTO, ProductionStateEnum.FILE_SECOND_CHECKED);
    }

    @Override
    public Boolean saveFile(TaskRecordDTO<Long> taskRecordDTO) {
        return step(production(taskRecordDTO.getTaskData()), ProductionStateEnum.ARCHIVED, taskRecordDTO.getPass());
    }

    @Override
    public Boolean confirmDelivery(TaskRecordDTO<Long> taskRecordDTO) {
        return step(production(taskRecordDTO.getTaskData()), ProductionStateEnum.DELIVERED, taskRecordDTO.getPass());
    }

    @Override
    public Page<MajorProductionSaveDoneVO> saveDonePage(Page page, MajorProductionSaveDoneVO productionDone, String keyword) {
        // Lists only archived productions.
        return baseMapper.selectSaveDonePage(page, this.<MajorProductionSaveDoneVO>filter(productionDone, keyword)
                .eq("p.state", ProductionStateEnum.ARCHIVED));
    }

    @Override
    public Page<TaskTodoVO> todoSaveFilePage(Page page, TaskTodoVO todoVO, String keyword) {
        // Overwrites whatever type and code the caller sent, so this page always shows archive
        // tasks of this flow.
        todoVO.setBusinessType(FLOW_CODE);
        todoVO.setTaskCode(SAVE_FILE_TASK);
        return workTaskRecordService.majorTaskTodoPage(todoVO, page, keyword);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean batchSaveFile(List<TaskTodoVO> todoVOList) {
        for (TaskTodoVO todo : todoVOList) {
            step(production(todo.getBusinessId()), ProductionStateEnum.ARCHIVED, true);
            workTaskRecordService.finishTask(todo.getId(), true, todo.getRemark());
        }
        return true;
    }

    @Override
    public OrderProductionsBag productionBag(Long majorId) {
        OrderProductionsBag ret = new OrderProductionsBag();
        // Reports cover the order's non-deleted productions in ascending id order, and the totals
        // treat a null amount as zero.
        ret.setReports(baseMapper.selectReports(Wrappers.<ReportDTO>query()
                .eq("p.major_id", majorId).eq("p.deleted", false).orderByAsc("p.id")));
        ret.setAmount(sum(ret.getReports(), ReportDTO::getAmount));
        ret.setRealAmount(sum(ret.getReports(), ReportDTO::getRealAmount));
        return ret;
    }

    @Override
    public List<ReportDTO> getProductionByOrderFundId(Long orderFundId) {
        // Production reports linked to one order receipt through its production fund rows,
        // excluding deleted links, in id order.
        return baseMapper.selectFundReports(Wrappers.<ReportDTO>query()
                .eq("f.order_fund_id", orderFundId).eq("f.deleted", false).orderByAsc("f.id"));
    }

    @Override
    public List<OrderReportDTO> getOrderReport(List<OrderReportDTO> claimOrders) {
        // Fills the list passed in and returns that same list; each order costs one productionBag
        // query.
        claimOrders.forEach(order -> order.setReports(productionBag(order.getMajorId()).getReports()));
        return claimOrders;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean allotRealAmount(List<OrderReportDTO> claimOrders) {
        // Each order gets its own OrderFund for its full amount. Its productions are then paid in
        // ascending id order, and each takes at most its shortfall. Example: amount 150 with
        // shortfalls 100 and 80 pays 100, then 50, leaving 0; any later production gets nothing.
        // Money left over after the last production stays only on the OrderFund.
        for (OrderReportDTO order : claimOrders) {
            Long orderFundId = saveOrderFund(order);
            BigDecimal rest = order.getAmount();
            for (MajorProduction production : lambdaQuery().eq(MajorProduction::getMajorId, order.getMajorId())
                    .orderByAsc(MajorProduction::getId).list()) {
                rest = rest.subtract(pay(orderFundId, production, rest));
            }
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean allotRealAmountToProduction(OrderReportDTO orderReportDTO) {
        // The caller picks the amount for each production, but pay still caps each one at its
        // shortfall. The OrderFund keeps the order's full amount even when less is paid out.
        Long orderFundId = saveOrderFund(orderReportDTO);
        for (ReportDTO report : orderReportDTO.getReports()) {
            pay(orderFundId, getById(report.getProductionId()), report.getFundAmount());
        }
        return true;
    }

    private Long saveOrderFund(OrderReportDTO order) {
        // The generated id is read back after save for the ProductionFund rows.
        OrderFund fund = new OrderFund();
        fund.setMajorId(order.getMajorId());
        fund.setAmount(order.getAmount());
        orderFundService.save(fund);
        return fund.getId();
    }

    /**
     * 付给产值至多其尚缺的金额：记一笔产值到账并提高已到账金额，返回付出的金额
     */
    private BigDecimal pay(Long orderFundId, MajorProduction production, BigDecimal amount) {
        // The shortfall is amount minus realAmount, and a null on either side counts as zero.
        // Example: amount 100, real 30, offer 200 gives min(200, 70) = 70, and real becomes 100.
        BigDecimal realAmount = zeroIfNull(production.getRealAmount());
        BigDecimal ret = zeroIfNull(amount).min(zeroIfNull(production.getAmount()).subtract(realAmount));
        // A production that is already full, or an offer of zero or less, records nothing and
        // consumes nothing.
        if (ret.signum() <= 0) {
            return BigDecimal.ZERO;
        }
        ProductionFund fund = new ProductionFund();
        fund.setOrderFundId(orderFundId);
        fund.setProductionId(production.getId());
        fund.setAmount(ret);
        productionFundService.save(fund);
        // Sets only realAmount, computed from the value read on the passed entity, so that entity
        // must be freshly loaded.
        lambdaUpdate().set(MajorProduction::getRealAmount, realAmount.add(ret)).eq(MajorProduction::getId, production.getId()).update();
        return ret;
    }

    private static BigDecimal sum(List<ReportDTO> reports, Function<ReportDTO, BigDecimal> field) {
        // Null fields add as zero, and an empty list sums to ZERO.
        return reports.stream().map(field).map(MajorProductionServiceImpl::zeroIfNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static BigDecimal zeroIfNull(BigDecimal value) {
        return Objects.requireNonNullElse(value, BigDecimal.ZERO);
    }

    private Boolean check(TaskRecordDTO<CommonCheckDTO> taskRecordDTO, ProductionStateEnum state) {
        // The reviewer's opinion is stored together with the new state.
        MajorProduction production = production(taskRecordDTO.getTaskData().getId());
        production.setOpinion(taskRecordDTO.getTaskData().getOpinion());
        return step(production, state, taskRecordDTO.getPass());
    }

    /**
     * 记下一步：通过时为该步的状态，退回时为退回后的状态
     */
    private Boolean step(MajorProduction production, ProductionStateEnum state, Boolean pass) {
        // Only an explicit FALSE sends the record back through the enum's back(); a null pass
        // advances it like true.
        production.setState(Boolean.FALSE.equals(pass) ? state.back() : state);
        return updateById(production);
    }

    private static MajorProduction production(Long id) {
        // Stub carrying only the id, so the update that follows writes just the fields set on it.
        MajorProduction ret = new MajorProduction();
        ret.setId(id);
        return ret;
    }

    /**
     * 产值列表共用的筛选：订单、报告号、状态，关键字匹配产值名、报告号或订单名
     */
    private <T> QueryWrapper<T> filter(MajorProduction production, String keyword) {
        // The type parameter lets the same conditions feed several VO pages. Each optional
        // condition is skipped when its value is null or blank. The keyword's three LIKE
        // alternatives are grouped inside and(...) so they stay together.
        return Wrappers.<T>query().eq("p.deleted", false)
                .eq(production.getMajorId() != null, "p.major_id", production.getMajorId())
                .eq(StringUtils.isNotBlank(production.getReportNo()), "p.report_no", production.getReportNo())
                .eq(production.getState() != null, "p.state", production.getState())
                .and(StringUtils.isNotBlank(keyword), w -> w.like("p.name", keyword).or().like("p.report_no", keyword)
                        .or().like("m.name", keyword))
                .orderByDesc("p.id");
    }
}
