/*
 * Exposes the customer REST endpoints under the customer path. Each endpoint hands its work to
 * ICustomerService and wraps the result with RestResponse.data. Reads build their filters from a
 * CustomerDTO bound from request parameters, while writes take a JSON body. The Excel endpoints
 * return nothing and instead write straight to the servlet response through helpers inherited from
 * BaseController. Apart from the injected service, no state is kept between requests.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.annotation.DataPermission;
import com.pritefen.annotation.OperLog;
import com.pritefen.annotation.Transfer;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.dto.CustomerDTO;
import com.pritefen.entity.Customer;
import com.pritefen.enums.BusinessResourceEnum;
import com.pritefen.enums.OperationTypeEnum;
import com.pritefen.exception.ErrorCode;
import com.pritefen.service.ICustomerService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.HttpKit;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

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
 * 客户信息表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("customer")
public class CustomerController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(CustomerController.class);

    /**
     * The one service behind every endpoint here; simpleAll also calls its generic list method
     * with a query wrapper it builds itself.
     */
    @Autowired
    private ICustomerService customerService;


    /**
     * 查询实体
     * @param customer
     * @param pageInfo
     * @return
     */
    @DataPermission(teamData = true,postChild = false,ignoreDepartment = "总经办")
    @GetMapping(value = {""})
    public RestResponse<Page<CustomerDTO>> page(CustomerDTO customer, Page pageInfo,String keyword){
        // Paging, the CustomerDTO filter fields and the free-text keyword are passed through
        // unchanged, so selectPage alone decides how keyword is matched and which fields filter.
        Page<CustomerDTO> pages = customerService.selectPage(pageInfo,customer,keyword);
        return RestResponse.data(pages);
    }


    /**
     * 获取详细信息
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public RestResponse<CustomerDTO> detail(@PathVariable Long id){
        // Returns the service's DTO as is, with no null check, so an unknown id gives whatever
        // detail returns for it.
        CustomerDTO xCustomer = customerService.detail(id);
        return RestResponse.data(xCustomer);
    }

    /**
     * 新增实体
     * @param customer
     * @return
     */
    @OperLog(title = "新增客户")
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody CustomerDTO customer) {
        Boolean ret = customerService.add(customer);
        return RestResponse.data(ret);
    }

    /**
     * 更新实体
     * @param customer
     * @return
     */
    @OperLog(title = "更新客户")
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody CustomerDTO customer) {
        Boolean ret = customerService.update(customer);
        return RestResponse.data(ret);
    }

    /**
     * 删除实体
     * @param id
     * @return
     */
    @OperLog(title = "删除客户")
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = customerService.delete(id);
        return RestResponse.data(ret);
    }


    /**
     * 下拉 列表
     * @param customerDTO
     * @return
     */
    @DataPermission
    @GetMapping(value = "/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll(CustomerDTO customerDTO){
        // Loads only id and name of rows not flagged deleted. The userId IN filter is added only
        // when getUserIds is non-empty, so userIds [3, 7] gives user_id IN (3, 7), while a null or
        // empty list returns every undeleted customer.
        LambdaQueryWrapper<Customer> lambdaQueryWrapper = new LambdaQueryWrapper<Customer>()
            .select(Customer::getId,Customer::getName)
                .eq(Customer::getDeleted,false)
                .in(CollectionUtils.isNotEmpty(customerDTO.getUserIds()),Customer::getUserId,customerDTO.getUserIds());
        List<Customer> list = customerService.list(lambdaQueryWrapper);
        // Only id and name were selected, so those are the only populated fields on the entities
        // copied into the dropdown model.
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }


    /**
     * 客户信息模板下载
     */
    @OperLog(title = "客户信息模板下载", businessType = OperationTypeEnum.EXPORT)
    @GetMapping("/download/importTemplate")
    public void importTemplate(){
        try {
            XSSFWorkbook wb = customerService.generateImportTemplate();
            // The millisecond timestamp suffix gives each download a distinct file name.
            String fileName = "客户信息导入模板" + System.currentTimeMillis() + ".xlsx";
            // Writes the workbook straight to the current request's response, fetched through
            // HttpKit, which is why this method returns void.
            writeXss2Response(HttpKit.getRequest(), HttpKit.getResponse(),wb,fileName);
        }catch (Exception e){
            // Any failure while building or writing the workbook is logged with its stack trace
            // and then reported as the generic DEFAULTERROR business error.
            log.error("生成客户信息导入模板异常", e);
            ErrorCode.throwBusinessException(ErrorCode.DEFAULTERROR);
        }
    }

    /**
     * 客户信息导入
     */
    @OperLog(title = "客户信息导入", businessType = OperationTypeEnum.IMPORT)
    @PostMapping("/importExcel")
    public RestResponse<Boolean> importExcel(@RequestPart("file")MultipartFile file){
        customerService.importExcel(file);
        // Returns true whenever importExcel comes back without throwing, so a failed import
        // reaches the client only as an exception.
        return RestResponse.data(true);
    }

    /**
     * 导出客户信息
     * @param customer
     * @param response
     */
    @DataPermission
    @GetMapping(value = {"/export"})
    public void exportData(CustomerDTO customer, HttpServletResponse response)throws IOException {
        List<CustomerDTO> list = customerService.getList(customer);
        // The filtered DTO list goes to the inherited exportPlus with CustomerDTO as the row type,
        // writing to the response passed in as a parameter rather than one fetched through
        // HttpKit.
        exportPlus(response, "客户列表", list, CustomerDTO.class);
    }

    /**
     * 更新客户经理
     * @param customer
     * @return
     */
    @Transfer(resourceEnum = BusinessResourceEnum.CUSTOMER)
    @OperLog(title = "更新客户经理")
    @PutMapping("/changeManager")
    public RestResponse<Boolean> changeManager(@RequestBody CustomerDTO customer) {
        // The Transfer annotation tags this call with the CUSTOMER resource. The manager change
        // itself is done by changeManager, and its Boolean result is returned unchanged.
        Boolean result = customerService.changeManager(customer);
        return RestResponse.data(result);
    }
}
