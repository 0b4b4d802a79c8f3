/*
 * Handles workflow node instances under workFlowNodeInstance. It offers the usual page, detail,
 * create, update and delete calls, plus queries for an instance's node path and its current node,
 * a node count per business type, and activation of a single node. Every handler passes its input
 * to IWorkFlowNodeInstanceService and wraps the result with RestResponse.data. The two instance
 * queries take a validated InstanceNodeDTO body, while the count and the activation take their key
 * from the path.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.OperLog;
import com.pritefen.common.RestResponse;
import com.pritefen.dto.InstanceNodeDTO;
import com.pritefen.entity.WorkFlowNodeInstance;
import com.pritefen.service.workflow.IWorkFlowNodeInstanceService;
import com.pritefen.vo.NightingaleEchartsVO;
import com.pritefen.vo.WorkNodeInstanceVO;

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
 * 工作流节点实例 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("workFlowNodeInstance")
public class WorkFlowNodeInstanceController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(WorkFlowNodeInstanceController.class);

    /**
     * Spring injects this service by field. The controller keeps no other request state, so each
     * request depends only on its arguments and this service.
     */
    @Autowired
    private IWorkFlowNodeInstanceService workFlowNodeInstanceService;

    /**
     * 分页查询工作流节点实例列表
     */
    @GetMapping("")
    public RestResponse<Page<WorkFlowNodeInstance>> page(WorkFlowNodeInstance workFlowNodeInstance, Page page) {
        Page<WorkFlowNodeInstance> pages = workFlowNodeInstanceService.selectPage(page, workFlowNodeInstance);
        return RestResponse.data(pages);
    }

    /**
     * 查看工作流节点实例
     */
    @GetMapping("/{id}")
    public RestResponse<WorkFlowNodeInstance> detail(@PathVariable Long id) {
        WorkFlowNodeInstance xWorkFlowNodeInstance = workFlowNodeInstanceService.detail(id);
        return RestResponse.data(xWorkFlowNodeInstance);
    }

    /**
     * 新增工作流节点实例
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody WorkFlowNodeInstance workFlowNodeInstance) {
        Boolean ret = workFlowNodeInstanceService.add(workFlowNodeInstance);
        return RestResponse.data(ret);
    }

    /**
     * 修改工作流节点实例
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody WorkFlowNodeInstance workFlowNodeInstance) {
        Boolean ret = workFlowNodeInstanceService.update(workFlowNodeInstance);
        return RestResponse.data(ret);
    }

    /**
     * 删除工作流节点实例
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = workFlowNodeInstanceService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 查询流程实例路径
     */
    @PostMapping("/queue")
    public RestResponse<List<WorkNodeInstanceVO>> instanceQueue(@RequestBody @Valid InstanceNodeDTO instance) {
        // The queue is read by POST with a JSON body. @Valid checks the InstanceNodeDTO
        // constraints before the service builds the list of node views.
        List<WorkNodeInstanceVO> queue = workFlowNodeInstanceService.filterWaitingNodeBeforePendingNode(instance);
        return RestResponse.data(queue);
    }


    /**
     * 查询流程实例当前节点
     */
    @PostMapping("/current")
    public RestResponse<WorkNodeInstanceVO> instanceCurrent(@RequestBody @Valid InstanceNodeDTO instance) {
        // Takes the same validated body as the queue query but returns a single node view instead
        // of a list.
        WorkNodeInstanceVO current = workFlowNodeInstanceService.instanceCurrent(instance);
        return RestResponse.data(current);
    }

    /**
     * 按业务类型查询实例节点数量
     */
    @GetMapping("/countNode/{businessType}")
    public RestResponse<List<NightingaleEchartsVO>> instanceNodeCountByCode(@PathVariable("businessType") String businessType) {
        // The business type is read from the path as a plain string and passed on as is. This
        // layer does not validate it.
        List<NightingaleEchartsVO> list = workFlowNodeInstanceService.instanceNodeCountByCode(businessType);
        return RestResponse.data(list);
    }

    /**
     * 激活实例节点
     */
    @OperLog(title = "实例节点激活")
    @GetMapping("/activate/{id}")
    public RestResponse<Boolean> activateInstanceNode(@PathVariable("id") Long id) {
        // Activation is mapped to GET with the node id in the path, and @OperLog labels the call
        // with its title.
        Boolean ret = workFlowNodeInstanceService.activateInstanceNode(id);
        return RestResponse.data(ret);
    }

}
