package com.system.view;

import com.system.struts.action.BaseSupportPageJsonAction;

/**
 * 系统需要的action方法集合类
 * 
 * @类 名 BaseSupportAction
 * @Other 无
 *
 */
public class BaseSupportAction extends BaseSupportPageJsonAction {
	/**
	 * This adds nothing of its own; it only fixes the serialization id.
	 */
	private static final long serialVersionUID = 4834057691142666560L;

}
