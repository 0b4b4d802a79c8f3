/*
 * Serves the workFlow path with paging, reading, creating, updating and deleting of workflow
 * definitions, plus a dropdown list, an enum list and a node-commit action. Each handler delegates
 * to IWorkFlowService and wraps the result with RestResponse.data. The dropdown handler is the
 * only one that builds its own MyBatis-Plus query and runs it through the service's list method.
 * Unlike the other create endpoints in these controllers, save returns the new record's Long id
 * rather than a Boolean.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.dto.WorkNodeCommit;
import com.pritefen.entity.WorkFlow;
import com.pritefen.service.workflow.IWorkFlowService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.NameCodeVO;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 工作流程定义 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("workFlow")
public class WorkFlowController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(WorkFlowController.class);

    @Autowired
    private IWorkFlowService workFlowService;

    /**
     * 分页查询工作流程定义列表
     */
    @GetMapping("")
    public RestResponse<Page<WorkFlow>> page(WorkFlow workFlow, Page page) {
        // workFlow acts as a filter object bound from query parameters, and page carries the
        // paging values. Both go to the service unchanged.
        Page<WorkFlow> pages = workFlowService.selectPage(page, workFlow);
        return RestResponse.data(pages);
    }

    /**
     * 查看工作流程定义
     */
    @GetMapping("/{id}")
    public RestResponse<WorkFlow> detail(@PathVariable Long id) {
        WorkFlow xWorkFlow = workFlowService.detail(id);
        return RestResponse.data(xWorkFlow);
    }

    /**
     * 新增工作流程定义
     */
    @PostMapping("")
    public RestResponse<Long> save(@RequestBody WorkFlow workFlow) {
        // The id returned by the service is sent back so the caller can refer to the definition it
        // has just created.
        Long id = workFlowService.add(workFlow);
        return RestResponse.data(id);
    }

    /**
     * 修改工作流程定义
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody WorkFlow workFlow) {
        Boolean ret = workFlowService.update(workFlow);
        return RestResponse.data(ret);
    }

    /**
     * 删除工作流程定义
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = workFlowService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 下拉列表
     *
     * @return 所有工作流程
     */
    @GetMapping("/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll() {
        // Only the id and name columns are selected, and rows flagged deleted are excluded. Every
        // other field of each returned WorkFlow is therefore left unset, and the result holds only
        // definitions that are not deleted.
        LambdaQueryWrapper<WorkFlow> lambdaQueryWrapper = new LambdaQueryWrapper<WorkFlow>()
                .select(
                        WorkFlow::getId,
                        WorkFlow::getName
                )
                .eq(WorkFlow::getDeleted, false);
        List<WorkFlow> list = workFlowService.list(lambdaQueryWrapper);
        // The entities are copied into lighter dropdown models, which keeps the shape the client
        // receives separate from the entity.
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);

        return RestResponse.data(ret);
    }

    /**
     * 工作流程枚举
     *
     * @return 所有工作流程枚举
     */
    @GetMapping("/enum")
    public RestResponse<List<NameCodeVO>> flowsEnum() {
        List<NameCodeVO> enums = workFlowService.flowsEnum();
        return RestResponse.data(enums);
    }

    /**
     * 节点提交
     */
    @PostMapping("/commit")
    public RestResponse<Boolean> commit(@RequestBody @Valid WorkNodeCommit workNodeCommit) {
        // @Valid makes Spring check the WorkNodeCommit constraints before this method runs. A body
        // that fails them is rejected and the service is never called.
        Boolean result = workFlowService.commit(workNodeCommit);
        return RestResponse.data(result);
    }

}
