<#-- com.system.struts.title.Img -->
<img src="${(parameters.src!"")?html}"<#rt/>
<#if parameters.cssClass??> class="${parameters.cssClass?html}"</#if><#rt/>
<#if parameters.cssStyle??> style="${parameters.cssStyle?html}"</#if>/>
