/*
 * Wraps an ad loader so a sorted collection orders loaders by ecpm, highest first; an item
 * compares equal only to one wrapping the same loader object, and toString builds a summary from
 * the loader's position id, priority, weight, source task name and ad type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器包装类
 * 用于按 ecpm 排序的广告加载器比较
 *
 */
public class AdLoaderItem implements Comparable
{
    /**
     * 广告加载器
     */
    public final AdLoader loader;

    public AdLoaderItem(AdLoader loader)
    {
        this.loader = loader;
    }

    /**
     * 比较两个AdLoaderItem的优先级，ecpm 高的排在前面
     * @param adLoaderItem 另一个AdLoaderItem
     * @return 比较结果
     */
    public int compareWith(AdLoaderItem adLoaderItem)
    {
        // Identity check on the wrapped loader, not equality, so two items holding the same loader
        // object compare as 0.
        if (this.loader == adLoaderItem.loader)
        {
            return 0;
        }
        double ecpm = this.loader.getEcpm();
        double otherEcpm = adLoaderItem.loader.getEcpm();
        // Descending order: an ecpm of 5.0 against 3.0 returns -1, so the 5.0 item sorts first.
        if (ecpm > otherEcpm)
        {
            return -1;
        }
        else if (ecpm < otherEcpm)
        {
            return 1;
        }
        else
        {
            return 1;
        }
    }

    @Override
    public int compareTo(Object o) {
        return this.compareWith((AdLoaderItem)o);
    }

    @Override
    public String toString() {
        return new StringBuilder().append(CipherUtil2.decrypt("")).append(this.loader.getPositionId()).append(CipherUtil2.decrypt("")).append(this.loader.getPriority()).append(CipherUtil2.decrypt("")).append(this.loader.getWeight()).append(CipherUtil2.decrypt("")).append(this.loader.getSource().getTaskName()).append(CipherUtil2.decrypt("")).append(this.loader.getAdType()).append("}").toString();
    }
}
