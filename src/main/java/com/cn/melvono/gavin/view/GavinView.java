package com.cn.melvono.gavin.view;

import com.cn.melvono.gavin.waj.Dfsf;

/**
 * 广告view
 */
public class GavinView extends Dfsf {

}
