/*
 * Registers a REST controller at /businessNumber that holds an injected IBusinessNumberService but
 * maps no request handlers, so no endpoint is reachable under this path.
 */
package com.pritefen.controller;

import com.pritefen.service.IBusinessNumberService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 编号表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("businessNumber")
public class BusinessNumberController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(BusinessNumberController.class);

    @Autowired
    private IBusinessNumberService businessNumberService;

}
