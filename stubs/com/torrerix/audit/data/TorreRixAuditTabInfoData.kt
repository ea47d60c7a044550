// Stand-in for the maker's audit SDK tab data (not served); its callers only pass it on.
package com.torrerix.audit.data

class TorreRixAuditTabInfoData
