package com.pritefen.service;

import com.pritefen.entity.Districts;
import com.pritefen.vo.DistrictsTreeVO;

import java.util.List;

/**
 * 行政区域服务
 */
public interface IDistrictsService extends IBaseService<Districts> {

    /**
     * 全部行政区域的树
     */
    List<DistrictsTreeVO> getDistrictsTree();
}
