/*
 * Exposes REST endpoints for MajorTarget records: a list by major and report number, detail,
 * workflow-marked create, update and delete, a task-completion update, and number issuing. The
 * create, update, delete and task handlers take a validated TaskRecordDTO and are marked with
 * @FinishTask. Every handler wraps the service result with RestResponse.data.
 */
package com.pritefen.controller;

import com.pritefen.common.RestResponse;
import com.pritefen.dto.TakeNumberDTO;
import com.pritefen.dto.TaskRecordDTO;
import com.pritefen.entity.MajorTarget;
import com.pritefen.service.IMajorTargetService;
import com.pritefen.workflow.annotation.FinishTask;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  前端控制器
 *  <p>
 *
 * </p>
 */
@RestController
@RequestMapping("majorTarget")
public class MajorTargetController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(MajorTargetController.class);
    @Autowired
    private IMajorTargetService majorTargetService;
    /**
     * Both path segments are required. Because reportNo is taken as one segment, it cannot contain
     * a slash.
     */
    @GetMapping("/majorId/{majorId}/{reportNo}")
    public RestResponse<List<MajorTarget>> getListByMajorId(@PathVariable("majorId")Long majorId, @PathVariable("reportNo") String reportNo){
        List<MajorTarget> list = majorTargetService.getListByMajorId(majorId, reportNo);
        return RestResponse.data(list);
    }


    /**
     * "/{id}" matches a single segment, so the longer "/majorId/{majorId}/{reportNo}" route never
     * competes with it. The segment must convert to Long.
     */
    @GetMapping(value = "/{id}")
    public RestResponse<MajorTarget> detail(@PathVariable Long id) {
        MajorTarget xMajorTarget = majorTargetService.detail(id);
        return RestResponse.data(xMajorTarget);
    }

    /**
     * Create, update and delete hand the whole validated TaskRecordDTO envelope to the service.
     */
    @FinishTask
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody @Valid TaskRecordDTO<MajorTarget> majorTarget) {
        Boolean ret = majorTargetService.add(majorTarget);
        return RestResponse.data(ret);
    }

    @FinishTask
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody @Valid TaskRecordDTO<MajorTarget> majorTarget) {
        Boolean ret = majorTargetService.update(majorTarget);
        return RestResponse.data(ret);
    }

    /**
     * Deletion is a PUT to "/delete" with the id inside the TaskRecordDTO body, not a DELETE with
     * a path id. Clients must send the envelope.
     */
    @FinishTask
    @PutMapping("/delete")
    public RestResponse<Boolean> delete(@RequestBody @Valid TaskRecordDTO<Long> majorTarget) {
        Boolean ret = majorTargetService.delete(majorTarget);
        return RestResponse.data(ret);
    }

    /**
     * Only the extracted task data reaches xUpdate; no other TaskRecordDTO field is forwarded by
     * this handler. If the envelope carries no task data, null is what gets passed.
     */
    @FinishTask
    @PutMapping("/doTask")
    public RestResponse<Boolean> doTask(@RequestBody @Valid TaskRecordDTO<MajorTarget> taskRecordDTO) {
        MajorTarget taskData = taskRecordDTO.getTaskData();
        Boolean ret = majorTargetService.xUpdate(taskData);
        return RestResponse.data(ret);
    }

    @PostMapping("/takeNumber")
    public RestResponse<String> takeNumber(@RequestBody @Valid TakeNumberDTO takeNumberDTO){
        String ret = majorTargetService.takeNumber(takeNumberDTO);
        return RestResponse.data(ret);
    }
}
