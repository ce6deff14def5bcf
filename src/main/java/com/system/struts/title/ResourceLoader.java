/*
 * Struts UI component that gives the res template a type value and lists of script and stylesheet
 * names. setAddRes fills the lists and evaluateParams publishes them.
 */
package com.system.struts.title;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.UIBean;

/**<p>加载相应的js和css文件</p>*/
public class ResourceLoader extends UIBean {
  public static final String TEMPLATE = "res";
  
  /**
   * Stays "all" unless a type is set.
   */
  private String type = "all";
  private List<String> js = new ArrayList<String>();
  private List<String> css = new ArrayList<String>();
  
  public ResourceLoader(ValueStack stack, HttpServletRequest request, HttpServletResponse response){
    super(stack, request, response);
  }
  
  @Override
  protected String getDefaultTemplate() {
    return TEMPLATE;
  }

  @Override
  public void evaluateParams(){
    super.evaluateParams();
    addParameter("type",type);
    // Empty lists are not added, so the template then sees no js or css parameter.
    if(js.size()!=0){
      addParameter("js",js);
    }
    if(css.size()!=0){
      addParameter("css",css);
    }
  }

  public void setType(String type) {
    this.type = type;
  }
  
  public void setAddRes(String addRes){
    if(addRes!=null){
      // Splits on comma, semicolon or space, so "a.js;b.CSS x" gives js [a.js] and css [b.CSS]. x
      // matches neither suffix and is dropped.
      String[] res = addRes.split("[,; ]");
      for(String r : res){
        if(r.toLowerCase().endsWith("js")){
          js.add(r);
        }
        else if(r.toLowerCase().endsWith("css")){
          css.add(r);
        }
      }
    }
  }
}
