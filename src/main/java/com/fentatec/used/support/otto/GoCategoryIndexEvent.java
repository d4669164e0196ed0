package com.fentatec.used.support.otto;

/**
 * Description: 去分类 产品列表
 */

public class GoCategoryIndexEvent {
}
