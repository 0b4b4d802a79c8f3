/*
 * Exposes REST endpoints for Major records: two paged queries, detail, create, update, delete, an
 * id-name pull-down list, two workflow steps and a statistics query. Most handlers bind request
 * data, pass it to IMajorService and wrap the result with RestResponse.data. The pull-down list is
 * the exception: it builds its MyBatis-Plus query in the controller itself. The two workflow steps
 * take a TaskRecordDTO envelope that is validated and marked with @FinishTask. Creating a record
 * returns a WorkNodeCommit rather than a Boolean.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.dto.MajorStaticsDTO;
import com.pritefen.dto.PriceFeedbackDTO;
import com.pritefen.dto.TaskRecordDTO;
import com.pritefen.dto.WorkNodeCommit;
import com.pritefen.entity.Major;
import com.pritefen.service.IMajorService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.vo.MajorVO;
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
@RequestMapping("major")
public class MajorController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(MajorController.class);
    /**
     * This field-injected service is the only shared collaborator. Besides delegation, simpleAll
     * also calls its generic list method directly with a wrapper built here.
     */
    @Autowired
    private IMajorService majorService;

    /**
     * This handler binds exactly the same inputs as xPage below. The two differ only in which
     * service method builds the page: selectPage here, xPage there.
     */
    @GetMapping("")
    public RestResponse<Page<MajorVO>> page(MajorVO major, Page page, String keyword) {
        Page<MajorVO> pages = majorService.selectPage(page, major, keyword);
        return RestResponse.data(pages);
    }

    @GetMapping("/page")
    public RestResponse<Page<MajorVO>> xPage(MajorVO major, Page page, String keyword) {
        Page<MajorVO> pages = majorService.xPage(page, major, keyword);
        return RestResponse.data(pages);
    }

    /**
     * In Spring, the literal paths "/page", "/simpleAll" and "/statics" win over this pattern, so
     * they never reach detail. Any other single segment must convert to Long, or the request fails
     * before the service is called.
     */
    @GetMapping(value = "/{id}")
    public RestResponse<MajorVO> detail(@PathVariable Long id) {
        MajorVO xMajor = majorService.detail(id);
        return RestResponse.data(xMajor);
    }


    /**
     * Unlike update and delete, creation returns the service's WorkNodeCommit object. Callers
     * therefore get back whatever that object holds, not a success flag.
     */
    @PostMapping("")
    public RestResponse<WorkNodeCommit> save(@RequestBody Major major) {
        WorkNodeCommit ret = majorService.add(major);
        return RestResponse.data(ret);
    }


    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody Major major) {
        Boolean ret = majorService.update(major);
        return RestResponse.data(ret);
    }

    @DeleteMapping(value = "/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = majorService.delete(id);
        return RestResponse.data(ret);
    }

    @GetMapping("/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll() {
        // Only the id and name columns are selected, and rows whose deleted flag is true are
        // excluded. The Major objects therefore carry just those two fields when
        // ConvertUtil.copyList turns them into PullDownModel entries. If no rows match, the
        // response carries an empty list.
        LambdaQueryWrapper<Major> lambdaQueryWrapper = new LambdaQueryWrapper<Major>()
                .select(Major::getId, Major::getName)
                .eq(Major::getDeleted, false);
        List<Major> list = majorService.list(lambdaQueryWrapper);
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }

    @FinishTask
    @PostMapping("/allocation")
    public RestResponse<Boolean> allocation(@RequestBody @Valid TaskRecordDTO<MajorVO> taskRecordDTO) {
        Boolean ret = majorService.allocation(taskRecordDTO);
        return RestResponse.data(ret);
    }

    @FinishTask
    @PostMapping("/priceFeedback")
    public RestResponse<Boolean> priceFeedback(@RequestBody @Valid TaskRecordDTO<PriceFeedbackDTO> taskRecordDTO) {
        Boolean ret = majorService.priceFeedback(taskRecordDTO);
        return RestResponse.data(ret);
    }

    @GetMapping("/statics")
    public RestResponse<MajorStaticsDTO> staticsInformation(){
        MajorStaticsDTO ret = majorService.staticsInformation();
        return RestResponse.data(ret);
    }
}
