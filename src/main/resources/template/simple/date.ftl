<#-- com.system.struts.title.Date: a text input that opens the page's WdatePicker -->
<input type="text" name="${(parameters.name!"")?html}"<#rt/>
<#if parameters.id??> id="${parameters.id?html}"</#if><#rt/>
 value="${(parameters.value!"")?html}"<#rt/>
<#if parameters.cssClass??> class="${parameters.cssClass?html}"</#if><#rt/>
 style="width:${parameters.width?html};<#if parameters.cssStyle??>${parameters.cssStyle?html}</#if>"<#rt/>
<#if parameters.readonly> readonly="readonly"</#if><#rt/>
 onclick="WdatePicker({dateFmt:'${parameters.dateFmt?js_string?html}'<#rt/>
<#if parameters.minDate??>,minDate:'${parameters.minDate?js_string?html}'</#if><#rt/>
<#if parameters.maxDate??>,maxDate:'${parameters.maxDate?js_string?html}'</#if><#rt/>
,isShowClear:${parameters.canClear?c}})"/>
