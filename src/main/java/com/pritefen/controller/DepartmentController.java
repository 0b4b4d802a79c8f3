/*
 * Serves department endpoints under the department path, handing each request to
 * IDepartmentService and wrapping the result in RestResponse.data. Two dropdown endpoints build
 * their own MyBatis-Plus queries that select only id and name, and the only difference between
 * them is whether the allot flag is required. permissionPage and xPage make the same service call
 * with the same arguments, so the DataPermission annotation is the only thing shown that sets them
 * apart. The template and import endpoints follow the customer ones, writing the workbook directly
 * to the response.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.DataPermission;
import com.pritefen.annotation.OperLog;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.dto.SimpleDepartmentModel;
import com.pritefen.entity.Department;
import com.pritefen.exception.ErrorCode;
import com.pritefen.service.IDepartmentService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.HttpKit;
import com.pritefen.vo.DepartmentStatVO;
import com.pritefen.vo.DepartmentVO;

import java.util.List;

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
 * <p>
 * 部门 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("department")
public class DepartmentController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(DepartmentController.class);

    /**
     * Single service used by every endpoint; the dropdowns call its generic list method with
     * wrappers built here.
     */
    @Autowired
    private IDepartmentService departmentService;

    /**
     * 查询实体
     * @param department
     * @return
     */
    @GetMapping(value = {""})
    public RestResponse<Page<DepartmentVO>> page(Department department, Page pageInfo){
        // Binds the Department entity itself as the filter object, unlike permissionPage and
        // xPage, which bind SimpleDepartmentModel.
        Page<DepartmentVO> pages = departmentService.selectPage(pageInfo,department);
        return RestResponse.data(pages);
    }


    /**
     * 获取详细信息
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public RestResponse<Department> detail(@PathVariable Long id){
        // Returns the entity as loaded, with no conversion to a view object.
        Department xDepartment = departmentService.detail(id);
        return RestResponse.data(xDepartment);
    }

    /**
     * 新增实体
     * @param department
     * @return
     */
    @OperLog(title = "新增部门")
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody Department department) {
        Boolean ret = departmentService.add(department);
        return RestResponse.data(ret);
    }

    /**
     * 更新实体
     * @param department
     * @return
     */
    @OperLog(title = "更新部门")
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody Department department) {
        Boolean ret = departmentService.update(department);
        return RestResponse.data(ret);
    }

    /**
     * 删除实体
     * @param id
     * @return
     */
    @OperLog(title = "删除部门")
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = departmentService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 下拉 列表
     * @return
     */
    @GetMapping(value = "/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll(){
        // Undeleted departments only, cut down to id and name for the dropdown.
        LambdaQueryWrapper<Department> lambdaQueryWrapper = new LambdaQueryWrapper<Department>()
                .select(Department::getId,Department::getName)
                .eq(Department::getDeleted,false);
        List<Department> list = departmentService.list(lambdaQueryWrapper);
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }

    /**
     * 可分配部门下拉
     * @return
     */
    @GetMapping(value = "/allot")
    public RestResponse<List<PullDownModel>> allotDepartment(){
        // Same query as simpleAll plus ifAllot = true, so a department whose ifAllot is false or
        // null is left out.
        LambdaQueryWrapper<Department> lambdaQueryWrapper = new LambdaQueryWrapper<Department>()
                .select(Department::getId,Department::getName)
                .eq(Department::getDeleted,false)
                .eq(Department::getIfAllot,true);
        List<Department> list = departmentService.list(lambdaQueryWrapper);
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }

    /**
     * 机构导入模板
     */
    @GetMapping("/download/importTemplate")
    public void importTemplate(){
        try {
            XSSFWorkbook wb = departmentService.generateImportTemplate();
            // The timestamp suffix keeps successive download names distinct.
            String fileName = "机构导入模板" + System.currentTimeMillis() + ".xlsx";
            writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(),wb,fileName);
        }catch (Exception e){
            // Failures are logged with their cause and surfaced as the generic DEFAULTERROR
            // business error.
            log.error("生成机构导入模板异常", e);
            ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
        }
    }

    /**
     * 机构信息导入
     */
    @PostMapping("/importExcel")
    public RestResponse<Boolean> importExcel(@RequestPart("file")MultipartFile file){
        departmentService.importExcel(file);
        // true only means the service call did not throw.
        return RestResponse.data(true);
    }


    /**
     * 拥有权限的部门
     * @param department
     * @return
     */
    @DataPermission(department = true,postChild = false)
    @GetMapping(value = {"/permission/page"})
    public RestResponse<IPage<DepartmentVO>> permissionPage(SimpleDepartmentModel department,  Page pageInfo){
        // Same call as xPage below; whatever scoping this endpoint adds comes from its
        // DataPermission annotation, set to department scope with postChild off.
        IPage<DepartmentVO> result = departmentService.xPage(department,pageInfo);
        return RestResponse.data(result);
    }

    /**
     * 部门分页列表
     * @param department
     * @return
     */
    @GetMapping(value = {"/page"})
    public RestResponse<IPage<DepartmentVO>>  xPage(SimpleDepartmentModel department,  Page pageInfo){
        // Same service call and parameters as permissionPage, but with no DataPermission
        // annotation.
        IPage<DepartmentVO> result = departmentService.xPage(department,pageInfo);
        return RestResponse.data(result);
    }

    /**
     * 分拥机构列表展示顶部数据
     * @return
     */
    @GetMapping("/stat")
    public RestResponse<DepartmentStatVO> stat(){
        // Takes no filter; the header figures for the department list come entirely from the
        // service's stat method.
        DepartmentStatVO bo = departmentService.stat();
        return RestResponse.data(bo);
    }

}
