/*
 * ARouter provider contract that maps a chain to a symbol and formats symbols.
 */
package com.calnotro.common.provide

import com.alibaba.android.arouter.facade.template.IProvider

interface SymbolService :IProvider {
    fun fetchSymbolByChain(chain: String):String
    fun formatSymbol(symbol: String):String
}
