package unnamed

import com.torrerix.audit.data.TorreRixAuditTabInfoData

/** 审计页 Tab 的提供者 */
abstract class AuditTab {

    /** 创建 Tab 相对应的 holder */
    abstract fun createHolder(tabData: TorreRixAuditTabInfoData): AuditTabHolder

}
