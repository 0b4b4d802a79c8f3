/*
 * Exposes REST endpoints for MajorProduction records. These cover plain queries and CRUD, paged
 * views (house list, own orders, orders waiting to be claimed, saved-done and to-do archive
 * lists), and a chain of workflow steps. The steps are attachment upload, stock in and out,
 * warehouse, three checks, two archive checks, archive and delivery confirmation. Every workflow
 * step is marked with @FinishTask and takes a validated TaskRecordDTO whose type parameter is that
 * step's payload. Every handler delegates to IMajorProductionService and wraps the result with
 * RestResponse.data. Which step runs is decided purely by the request path, since many steps share
 * the same body type.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.dto.CommonCheckDTO;
import com.pritefen.dto.TaskRecordDTO;
import com.pritefen.dto.WareHouseDTO;
import com.pritefen.entity.BusinessAttachment;
import com.pritefen.entity.MajorProduction;
import com.pritefen.service.IMajorProductionService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.MajorOrderVO;
import com.pritefen.vo.MajorProductionSaveDoneVO;
import com.pritefen.vo.MajorProductionVO;
import com.pritefen.vo.TaskTodoVO;
import com.pritefen.workflow.annotation.FinishTask;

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
 *  前端控制器
 *  <p>
 *
 * </p>
 */
@RestController
@RequestMapping("majorProduction")
public class MajorProductionController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(MajorProductionController.class);
    /**
     * This is the single field-injected collaborator. Apart from the direct list call in
     * simpleAll, every handler is a one-line delegation to it.
     */
    @Autowired
    private IMajorProductionService majorProductionService;

    /**
     * Returns an unpaged list filtered by the given fields.
     */
    @GetMapping("")
    public RestResponse<List<MajorProduction>> getList(MajorProduction majorProduction) {
        // Unlike the VO-based page queries below, this passes the bound entity straight to
        // selectList. The response is therefore the full entity list, with no VO mapping and no
        // paging at this layer.
        List<MajorProduction> list = majorProductionService.selectList(majorProduction);
        return RestResponse.data(list);
    }

    /**
     * Spring binds the page, the VO filter and keyword from the same query string. Keyword travels
     * as its own argument instead of as a VO field.
     */
    @GetMapping("/house")
    public RestResponse<Page<MajorProductionVO>> getHouse(Page page, MajorProductionVO majorProduction, String keyword) {
        Page<MajorProductionVO> ret = majorProductionService.getHouse(page, majorProduction, keyword);
        return RestResponse.data(ret);
    }

    @GetMapping("/myOrder")
    public RestResponse<Page<MajorOrderVO>> myOrder(Page page, MajorOrderVO myOrder, String keyword) {
        Page<MajorOrderVO> ret = majorProductionService.myOrder(page, myOrder, keyword);
        return RestResponse.data(ret);
    }

    /**
     * Unlike myOrder just above, this query takes no separate keyword argument. Only the page and
     * the bound MajorOrderVO fields reach the service.
     */
    @GetMapping("/waiting/claim")
    public RestResponse<Page<MajorOrderVO>> waitingClaim(Page page, MajorOrderVO myOrder) {
        Page<MajorOrderVO> ret = majorProductionService.waitingClaim(page, myOrder);
        return RestResponse.data(ret);
    }

    @GetMapping(value = "/{id}")
    public RestResponse<MajorProduction> detail(@PathVariable Long id) {
        MajorProduction xMajorProduction = majorProductionService.detail(id);
        return RestResponse.data(xMajorProduction);
    }


    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody MajorProduction majorProduction) {
        Boolean ret = majorProductionService.add(majorProduction);
        return RestResponse.data(ret);
    }

    /**
     * A PUT to the root path runs finishAllProductionInfo, not a plain update. Plain updates must
     * use PUT "/update" instead, so clients have to pick the path deliberately.
     */
    @FinishTask
    @PutMapping("")
    public RestResponse<Boolean> finishAllProductionInfo(@RequestBody @Valid TaskRecordDTO<MajorProduction> majorProduction) {
        Boolean ret = majorProductionService.finishAllProductionInfo(majorProduction);
        return RestResponse.data(ret);
    }

    @PutMapping("/update")
    public RestResponse<Boolean> update(@RequestBody MajorProduction majorProduction) {
        Boolean ret = majorProductionService.update(majorProduction);
        return RestResponse.data(ret);
    }

    @DeleteMapping(value = "/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = majorProductionService.delete(id);
        return RestResponse.data(ret);
    }

    @GetMapping("/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll() {
        // Only the id and name columns are fetched, and rows flagged deleted are skipped, before
        // the results are converted into PullDownModel entries. If nothing matches, the list is
        // empty.
        LambdaQueryWrapper<MajorProduction> lambdaQueryWrapper = new LambdaQueryWrapper<MajorProduction>()
                .select(MajorProduction::getId, MajorProduction::getName)
                .eq(MajorProduction::getDeleted, false);
        List<MajorProduction> list = majorProductionService.list(lambdaQueryWrapper);
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }

    @FinishTask
    @PostMapping("/upload")
    public RestResponse<Boolean> uploadProductionAttachment(@RequestBody @Valid TaskRecordDTO<BusinessAttachment> taskRecordDTO) {
        Boolean ret = majorProductionService.uploadProductionAttachment(taskRecordDTO);
        return RestResponse.data(ret);
    }

    /**
     * "/in", "/out", "/saveFile" and "/confirmDelivery" all accept the same TaskRecordDTO<Long>
     * body. Only the path decides which service method runs, so renaming a path silently reroutes
     * that step.
     */
    @FinishTask
    @PostMapping("/in")
    public RestResponse<Boolean> repertoryIn(@RequestBody @Valid TaskRecordDTO<Long> taskRecordDTO) {
        Boolean ret = majorProductionService.repertoryIn(taskRecordDTO);
        return RestResponse.data(ret);
    }

    @FinishTask
    @PostMapping("/out")
    public RestResponse<Boolean> repertoryOut(@RequestBody @Valid TaskRecordDTO<Long> taskRecordDTO) {
        Boolean ret = majorProductionService.repertoryOut(taskRecordDTO);
        return RestResponse.data(ret);
    }

    /**
     * The warehouse step is the only one whose payload is a WareHouseDTO.
     */
    @FinishTask
    @PostMapping("/warehouse")
    public RestResponse<Boolean> warehouse(@RequestBody @Valid TaskRecordDTO<WareHouseDTO> taskRecordDTO) {
        Boolean ret = majorProductionService.warehouse(taskRecordDTO);
        return RestResponse.data(ret);
    }

    /**
     * The first, second and third checks and both archive checks share the CommonCheckDTO payload.
     * As with stock in and out, the URL alone picks the service method.
     */
    @FinishTask
    @PostMapping("/first/check")
    public RestResponse<Boolean> firstCheck(@RequestBody @Valid TaskRecordDTO<CommonCheckDTO> taskRecordDTO) {
        Boolean ret = majorProductionService.firstCheck(taskRecordDTO);
        return RestResponse.data(ret);
    }

    @FinishTask
    @PostMapping("/second/check")
    public RestResponse<Boolean> secondCheck(@RequestBody @Valid TaskRecordDTO<CommonCheckDTO> taskRecordDTO) {
        Boolean ret = majorProductionService.secondCheck(taskRecordDTO);
        return RestResponse.data(ret);
    }

    @FinishTask
    @PostMapping("/third/check")
    public RestResponse<Boolean> thirdCheck(@RequestBody @Valid TaskRecordDTO<CommonCheckDTO> taskRecordDTO) {
        Boolean ret = majorProductionService.thirdCheck(taskRecordDTO);
        return RestResponse.data(ret);
    }

    @FinishTask
    @PostMapping("/saveFile/check")
    public RestResponse<Boolean> saveFileCheck(@RequestBody @Valid TaskRecordDTO<CommonCheckDTO> taskRecordDTO) {
        Boolean ret = majorProductionService.saveFileCheck(taskRecordDTO);
        return RestResponse.data(ret);
    }

    @FinishTask
    @PostMapping("/saveFile/second/check")
    public RestResponse<Boolean> saveFileSecondCheck(@RequestBody @Valid TaskRecordDTO<CommonCheckDTO> taskRecordDTO) {
        Boolean ret = majorProductionService.saveFileSecondCheck(taskRecordDTO);
        return RestResponse.data(ret);
    }

    @FinishTask
    @PostMapping("/saveFile")
    public RestResponse<Boolean> saveFile(@RequestBody @Valid TaskRecordDTO<Long> taskRecordDTO) {
        Boolean ret = majorProductionService.saveFile(taskRecordDTO);
        return RestResponse.data(ret);
    }

    /**
     * This paged GET query is separate from the POST "/saveFile" step despite the similar name. It
     * binds the page, a MajorProductionSaveDoneVO filter and keyword.
     */
    @GetMapping("/saveDone")
    public RestResponse<Page<MajorProductionSaveDoneVO>> saveDonePage(Page page, MajorProductionSaveDoneVO productionDone, String keyword){
        Page<MajorProductionSaveDoneVO> done = majorProductionService.saveDonePage(page, productionDone, keyword);
        return RestResponse.data(done);
    }

    @FinishTask
    @PostMapping("/confirmDelivery")
    public RestResponse<Boolean> confirmDelivery(@RequestBody @Valid TaskRecordDTO<Long> taskRecordDTO) {
        Boolean ret = majorProductionService.confirmDelivery(taskRecordDTO);
        return RestResponse.data(ret);
    }

    /**
     * This returns a page of TaskTodoVO. batchSaveFile below accepts a list of the same type, so
     * entries from this page can be sent back for a batch archive.
     */
    @GetMapping("/todoSaveFile")
    public RestResponse<Page<TaskTodoVO>> todoSaveFilePage(Page page, TaskTodoVO todoVO, String keyword){
        Page<TaskTodoVO> ret = majorProductionService.todoSaveFilePage(page, todoVO, keyword);
        return RestResponse.data(ret);
    }

    @PostMapping("/batchSaveFile")
    public RestResponse<Boolean> batchSaveFile(@RequestBody List<TaskTodoVO> todoVOList){
        Boolean ret = majorProductionService.batchSaveFile(todoVOList);
        return RestResponse.data(ret);
    }
}
