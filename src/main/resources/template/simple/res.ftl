<#-- com.system.struts.title.ResourceLoader: type js, css or all -->
<#if parameters.type != "css" && parameters.js??>
<#list parameters.js as js>
<script type="text/javascript" src="${js?html}"></script>
</#list>
</#if>
<#if parameters.type != "js" && parameters.css??>
<#list parameters.css as css>
<link rel="stylesheet" type="text/css" href="${css?html}"/>
</#list>
</#if>
