package com.ellatra.wawa.main.net_result;

import com.ellatra.aoquwawa.ui.main.bean.MainFragmentBean;

/**
 * A banner notice of the main answer; it has the same fields as the index's notice.
 */
public class Notice extends MainFragmentBean.NoticeBean {
}
