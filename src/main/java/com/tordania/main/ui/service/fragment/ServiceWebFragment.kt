/*
 * Serves the service tab as a web browser fragment whose arguments point it at the configured
 * service URL with a toolbar shown.
 */
package com.tordania.main.ui.service.fragment

import com.tordania.common.web.WebBrowserFragment
import com.tordania.common.config.ServerConfig

/**
 * 服务 Tab - WebView
 */
class ServiceWebFragment : WebBrowserFragment() {

    companion object {
        fun newInstance(): ServiceWebFragment {
            return ServiceWebFragment().apply {
                arguments = createArguments(ServerConfig.serviceUrl(), showToolbar = true)
            }
        }
    }
}
