/*
 * Provides REST endpoints under globalConfig for global configuration records, plus lookup
 * helpers. The CRUD handlers pass straight through to the config service. simpleAll builds a
 * MyBatis-Plus lambda query that selects only id and field, then copies the rows into pull-down
 * models. The two enum endpoints do not touch the service or database: they read from the static
 * EnumFactory, either every enum list as a map keyed by string or one list for a given key.
 */
package com.pritefen.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pritefen.common.BaseEntity;
import com.pritefen.common.PullDownModel;
import com.pritefen.common.RestResponse;
import com.pritefen.entity.GlobalConfig;
import com.pritefen.service.IGlobalConfigService;
import com.pritefen.utils.ConvertUtil;
import com.pritefen.utils.EnumFactory;

import java.util.List;
import java.util.Map;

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
 * 全局配置(GlobalConfig)表控制层
 */
@RestController
@RequestMapping("globalConfig")
public class GlobalConfigController extends BaseController {
    /**
     * 日志参数
     */
    private static final Logger log = LoggerFactory.getLogger(GlobalConfigController.class);

    /**
     * Injected by Spring and used by the CRUD handlers and simpleAll; the enum endpoints never use
     * it.
     */
    @Autowired
    private IGlobalConfigService globalConfigService;

    /**
     * 分页查询所有数据
     *
     * @param page 分页对象
     * @return 所有数据
     */
    @GetMapping("")
    public RestResponse<Page<GlobalConfig>> page(GlobalConfig globalConfig, Page page) {
        // The filter entity and Page are bound from query parameters and passed on unchanged.
        Page<GlobalConfig> pages = globalConfigService.selectPage(page, globalConfig);
        return RestResponse.data(pages);
    }

    /**
     * 查询单个
     *
     * @param id 主键
     * @return 信息
     */
    @GetMapping("/{id}")
    public RestResponse<GlobalConfig> detail(@PathVariable Long id) {
        GlobalConfig xGlobalConfig = globalConfigService.detail(id);
        return RestResponse.data(xGlobalConfig);
    }

    /**
     * 新增
     *
     * @param globalConfig 新增的数据
     * @return 成功失败
     */
    @PostMapping("")
    public RestResponse<Boolean> save(@RequestBody GlobalConfig globalConfig) {
        Boolean ret = globalConfigService.add(globalConfig);
        return RestResponse.data(ret);
    }

    /**
     * 修改
     *
     * @param globalConfig 修改的数据
     * @return 成功失败
     */
    @PutMapping("")
    public RestResponse<Boolean> update(@RequestBody GlobalConfig globalConfig) {
        Boolean ret = globalConfigService.update(globalConfig);
        return RestResponse.data(ret);
    }

    /**
     * 单个删除
     *
     * @param id 主键
     * @return 成功失败
     */
    @DeleteMapping("/{id}")
    public RestResponse<Boolean> delete(@PathVariable Long id) {
        Boolean ret = globalConfigService.delete(id);
        return RestResponse.data(ret);
    }

    /**
     * 下拉列表：仅查询主键和字段名
     */
    @GetMapping("/simpleAll")
    public RestResponse<List<PullDownModel>> simpleAll() {
        // select limits the generated SQL to the id and field columns, so the other GlobalConfig
        // properties stay null on these rows. No condition is added here, so the result covers
        // whatever list returns without a where clause of its own.
        LambdaQueryWrapper<GlobalConfig> lambdaQueryWrapper = new LambdaQueryWrapper<GlobalConfig>()
                .select(BaseEntity::getId
                        , GlobalConfig::getField);
        List<GlobalConfig> list = globalConfigService.list(lambdaQueryWrapper);
        // copyList converts each partial row into a PullDownModel. Only id and field values were
        // loaded, so nothing else is available to copy.
        List<PullDownModel> ret = ConvertUtil.copyList(list, PullDownModel.class);
        return RestResponse.data(ret);
    }

    /**
     * 获取所有枚举
     */
    @GetMapping("/getAllEnum")
    public RestResponse<Map<String, List<String>>> getAllEnum() {
        // The result comes from EnumFactory rather than the database, so adding or editing config
        // rows does not change it.
        Map<String, List<String>> map = EnumFactory.getAllEnum();
        return RestResponse.data(map);
    }

    /**
     * 查询枚举列表
     */
    @GetMapping("/getEnumByKey")
    public RestResponse<List<String>> getEnumByKey(String key) {
        // key is bound by name from the query string. When the parameter is missing, getEnumByKey
        // receives null.
        List<String> list = EnumFactory.getEnumByKey(key);
        return RestResponse.data(list);
    }
}
