/*
 * JSP tag for ResourceLoader: getBean creates the component, and populateParams copies the tag's
 * type and addRes values into it.
 */
package com.system.struts.title;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ui.AbstractUITag;

public class ResourceLoaderTag extends AbstractUITag {
     private static final long serialVersionUID = 4157421228628641085L;
    private String addRes;
  private String type;

  @Override
  public Component getBean(ValueStack vs, HttpServletRequest req, HttpServletResponse rep) {
    return new ResourceLoader(vs,req,rep);
  }
  
  @Override
  protected void populateParams(){
    super.populateParams();
    ResourceLoader rl = (ResourceLoader)component;
    // A blank or missing type is not passed on, so the component keeps its default "all". addRes
    // is passed even when null, which setAddRes ignores.
    if(type!=null&&type.trim().length()>0){
      rl.setType(type);
    }
    rl.setAddRes(addRes);
  }
  
  public void setType(String type){
    this.type=type;
  }
  
  /*
   *  输入的资源文件名称（使用“,;空格”等字符作为分隔符）
   **/
  public void setAddRes(String addRes) {
    this.addRes = addRes;
  }


}
