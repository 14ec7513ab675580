// Stand-in for RevenueCat's LogLevel (com.revenuecat:purchases).
package com.revenuecat.purchases

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
