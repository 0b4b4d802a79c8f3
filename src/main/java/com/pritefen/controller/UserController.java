/*
 * Serves the "user" endpoints: paging, CRUD, id and name pick lists, Excel template download,
 * import and export, login, token-based profile and privilege lookups, and password resets and
 * changes. Most methods pass their input to IUserService and wrap the result with
 * RestResponse.data. The two download endpoints return void and stream an XSSFWorkbook into the
 * current servlet response through writeXss2Response instead. Lookups tied to the caller read the
 * "token" request header through HttpKit and hand it to the service.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.OperLog;
import com.pritefen.bo.PrivilegeTreeBO;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.condition.LoginCondition;
import com.pritefen.dto.LoginDTO;
import com.pritefen.dto.UpdatePasswordDTO;
import com.pritefen.dto.UserBaseDetailDTO;
import com.pritefen.entity.User;
import com.pritefen.enums.OperationTypeEnum;
import com.pritefen.exception.ErrorCode;
import com.pritefen.service.IUserService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.HttpKit;
import com.pritefen.vo.IdNameVO;
import com.pritefen.vo.UserVO;

import java.util.List;
import java.util.Set;

import javax.validation.Valid;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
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
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 用户表 控制层
 */
@RestController
@RequestMapping("user")
public class UserController extends BaseController{

    private static final Logger log = LoggerFactory.getLogger(UserController.class);

    @Autowired
    private IUserService userService;


    /**
     * UserVO and Page bind from query parameters, so current and size select the page while UserVO
     * properties carry the filter values.
     */
    @GetMapping("")
    public RestResponse<Page<UserVO>> page(UserVO userVO, Page page) {
        Page<UserVO> pages = userService.xPage(page, userVO);
        return RestResponse.data(pages);
    }


    @GetMapping("/{id}")
    public RestResponse<UserVO> detail(@PathVariable Long id) {
        UserVO xUser = userService.detail(id);
        return RestResponse.data(xUser);
    }

    @OperLog(title = "用户新增")
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody @Valid UserVO user) {
        Boolean ret = userService.xSave(user);
        return RestResponse.data(ret);
    }

    /**
     * The same validation as in save applies, so an update body must meet the same UserVO
     * constraints.
     */
    @OperLog(title = "用户更新")
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody @Valid UserVO user) {
        Boolean ret   = userService.xUpdate(user);
        return RestResponse.data(ret);
    }


    @OperLog(title = "用户删除")
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = userService.delete(id);
        return RestResponse.data(ret);
    }

    @GetMapping("/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll() {
        LambdaQueryWrapper<User> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // As in TeamController, only id and name are selected and rows whose deleted flag is true
        // are skipped. The PullDownModel copies are built from just those two columns.
        lambdaQueryWrapper.select(
                User::getId,
                User::getName
        ).eq(User::getDeleted, false);

        List<User> list = userService.list(lambdaQueryWrapper);
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }



    /**
     * 基础用户模板下载
     */
    @OperLog(title = "基础用户模板下载",businessType = OperationTypeEnum.EXPORT)
    @GetMapping("/download/importTemplate")
    public void importTemplate() {
        // Building the workbook and writing it to the response share one try block, so a failure
        // in either step takes the same path. The exception is logged with its stack trace,
        // ErrorCode.throwBusinessException is called with DEFAULTERROR, and the original exception
        // is not rethrown.
        try {
            XSSFWorkbook wb = userService.generateImportTemplate();
            // The current epoch milliseconds sit between the prefix and ".xlsx", so downloads made
            // at different milliseconds get different file names.
            String fileName = "基础用户导入模板" + System.currentTimeMillis() + ".xlsx";
            writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(), wb, fileName);
        } catch (Exception e) {
            log.error("生成基础用户导入模板异常", e);
            ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
        }
    }

    /**
     *基础用户模板导入
     */
    @OperLog(title = "基础用户模板导入",businessType = OperationTypeEnum.IMPORT )
    @PostMapping("/importExcel")
    public RestResponse<Boolean> importExcel(@RequestPart("file") MultipartFile file) {
        // true is returned whenever importExcel returns normally. Any exception it throws
        // propagates, because nothing here catches it.
        userService.importExcel(file);
        return RestResponse.data(true);
    }

    /**
     * 导出基础用户
     */
    @GetMapping("/download/exportExcel")
    public void export(User user) {
        try {
            // The User bound from request parameters goes to exportExcel as it is. Failures follow
            // the same log-and-DEFAULTERROR path as importTemplate.
            XSSFWorkbook wb = userService.exportExcel(user);
            String fileName = "基础用户" + System.currentTimeMillis() + ".xlsx";
            writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(), wb, fileName);
        } catch (Exception e) {
            log.error("导出基础用户", e);
            ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
        }
    }

    @PostMapping("/login")
    @OperLog(title = "登录", businessType = OperationTypeEnum.LOGIN)
    public RestResponse<LoginDTO> login(@RequestBody @Valid LoginCondition loginCondition) {
        LoginDTO loginDTO = userService.login(loginCondition);
        return RestResponse.data(loginDTO);
    }


    @GetMapping("/baseInfo")
    public RestResponse<UserBaseDetailDTO> baseInfo() {
        // The caller is identified by the raw "token" header value, read through HttpKit rather
        // than bound as a method parameter, and passed to the service unchanged.
        String token = HttpKit.getHeaderValue("token");
        UserBaseDetailDTO userBaseDetailDTO = userService.baseInfo(token);
        return RestResponse.data(userBaseDetailDTO);
    }

    @GetMapping("/privilegesTree")
    public RestResponse<Set<PrivilegeTreeBO>> privilegesTree() {
        String token = HttpKit.getHeaderValue("token");
        Set<PrivilegeTreeBO> list = userService.privilegesTree(token);
        return RestResponse.data(list);
    }

    @OperLog(title = "重置密码", businessType = OperationTypeEnum.RESET)
    @PutMapping("/resetPassword/{id}")
    public RestResponse<Boolean> resetPassword(@PathVariable Long id) {
        // The user whose password is reset is chosen only by the path id. The password-change
        // endpoints instead read an UpdatePasswordDTO body.
        Boolean result = userService.resetPassword(id);
        return RestResponse.data(result);
    }

    @OperLog(title = "修改密码", businessType = OperationTypeEnum.SET)
    @PutMapping("/updatePassword")
    public RestResponse<Boolean> updatePassword(@RequestBody UpdatePasswordDTO passwordDTO) {
        Boolean result = userService.updatePassword(passwordDTO);
        return RestResponse.data(result);
    }

    @OperLog(title = "重置提成查询密码", businessType = OperationTypeEnum.RESET)
    @PutMapping("/resetSettlePassword/{id}")
    public RestResponse<Boolean> resetSettlePassword(@PathVariable Long id) {
        Boolean result = userService.resetSettlePassword(id);
        return RestResponse.data(result);
    }

    @OperLog(title = "修改提成查询密码", businessType = OperationTypeEnum.SET)
    @PutMapping("/updateSettlePassword")
    public RestResponse<Boolean> updateSettlePassword(@RequestBody UpdatePasswordDTO passwordDTO) {
        // This endpoint takes the same UpdatePasswordDTO type as updatePassword, but the body goes
        // to updateSettlePassword instead.
        Boolean result = userService.updateSettlePassword(passwordDTO);
        return RestResponse.data(result);
    }

    @GetMapping("/simple/{postName}")
    public RestResponse<List<PullDownModel>> simplePostName(@PathVariable("postName")String postName) {
        // Users for the postName path segment are reduced to PullDownModel items, whereas
        // listPostName below returns full UserVO objects for the same kind of key.
        List<User> list =  userService.simplePostName(postName);
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }

    @GetMapping("/list/{postName}")
    public RestResponse<List<UserVO>> listPostName(@PathVariable("postName")String postName) {
        List<UserVO> list =  userService.listPostName(postName);
        return RestResponse.data(list);
    }

    @GetMapping("/departmentName/{departmentName}")
    public RestResponse<List<IdNameVO>> usersByDepartment(@PathVariable("departmentName") String departmentName) {
        List<IdNameVO> list = userService.usersByDepartment(departmentName);
        return RestResponse.data(list);
    }

    @PostMapping("/validSettlePassword/{settlePassword}")
    public RestResponse<Boolean> validSettlePassword(@PathVariable("settlePassword")String settlePassword) {
        // The value to check comes from a path segment of a POST request that has no body. The
        // service's Boolean answer is returned directly.
        Boolean result =  userService.validSettlePassword(settlePassword);
        return RestResponse.data(result);
    }


    @GetMapping("/userLeader")
    public RestResponse<Long> getCurrentUserLeader(){
        // No request data is passed: unlike baseInfo, which forwards the token header, this
        // service call takes no arguments and yields a single Long.
        Long leaderByCurrentUser = userService.getLeaderByCurrentUser();
        return RestResponse.data(leaderByCurrentUser);
    }

    @GetMapping("/departmentId/{id}")
    public RestResponse<List<PullDownModel>> byDepartmentId(@PathVariable("id") Long id) {
        // The conversion to PullDownModel matches simpleAll, but the user list comes from the
        // service for the given department id rather than from a query built here.
        List<User> list = userService.byDepartmentId(id);
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }






}
