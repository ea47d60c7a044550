/*
 * Combines ApiBase and FunctionInnerBuy and supplies a decrypted configuration key constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/**
 * 内购相关接口
 */
public interface InnerBuyFunction extends ApiBase, FunctionInnerBuy {

    String CONFIG_KEY = CipherUtil2.decrypt("");
}
