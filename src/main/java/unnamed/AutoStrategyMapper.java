/*
 * Converts ad auto-strategy protobuf messages into Catalog groups, sections and metrics, and
 * encodes a Catalog back into a summary string. parseResponse and the two convert overloads build
 * Group2 objects and pass each strategy's tables to convertGroups, which passes each table's
 * details to convertItems. Address entries go through convertAddress into the catalog's extra
 * groups. encodeStrategies reads the primary and extra group lists of a Catalog and writes their
 * counts and titles. The methods keep no state and can be called in any order.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyMapper {
    /**
     * A null list counts as empty, and totalCount is the sum: 3 primary and 2 extra groups give 5.
     * The primary count is written next. Only when that count is above zero does each primary
     * title follow, each title followed by a string from CipherUtil2.decrypt, with such strings
     * also before and after the list. The extra count and extra titles follow in the same way.
     */
    public static String encodeStrategies(Catalog catalog) {
        long _ts = System.currentTimeMillis();

        ArrayList<Catalog.Group2> catalogGroups = catalog.getGroups();
        ArrayList<Catalog.Group2> extraGroups = catalog.getExtraGroups();
        int primaryCount = (catalogGroups != null) ? catalogGroups.size() : 0;
        int extraCount = (extraGroups != null) ? extraGroups.size() : 0;
        int totalCount = primaryCount + extraCount;
        StringBuilder encoded = new StringBuilder();
        encoded
                .append( CipherUtil2.decrypt(""))
                .append(totalCount)
                .append(CipherUtil2.decrypt(""))
                .append(primaryCount)
                .append(CipherUtil2.decrypt(""));
        // With zero primary groups nothing is written between the primary count and the extra
        // section, so a null catalogGroups is never iterated.
        if (primaryCount > 0) {
            encoded.append(CipherUtil2.decrypt(""));
            for (Catalog.Group2 group : catalogGroups) {
                encoded
                        .append(group.getTitle())
                        .append(CipherUtil2.decrypt("")
                        );
            }
            encoded.append(CipherUtil2.decrypt(""));
        }
        encoded.append(CipherUtil2.decrypt("")).append(extraCount).append(CipherUtil2.decrypt(""));
        if (extraCount > 0) {
            encoded.append(CipherUtil2.decrypt(""));
            for (Catalog.Group2 group : extraGroups) {
                encoded
                        .append(group.getTitle())
                        .append(CipherUtil2.decrypt(""));
            }
            encoded.append(CipherUtil2.decrypt(""));
        }
        String result = encoded.toString();
        long l = System.currentTimeMillis() - _ts;
        if (l > 1763548726922L) {
            System.out.println(l + "");
        }
        return result;
    }

    /**
     * An address becomes a group with no sections and keeps its URL as the label. The id and
     * position type fill title and priority, as they do for strategy configs.
     */
    private static Catalog.Group2 convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress address) {
        long _ts = System.currentTimeMillis();

        Catalog.Group2 group = new Catalog.Group2();
        group.setTitle(address.getAutoStrategyId());
        group.setPriority(address.getAdPositionType());
        group.setSections(null);
        group.setLabel(address.getUrl());

        long l = System.currentTimeMillis() - _ts;
        if (l > 1763548726921L) {
            System.out.println(l + "");
        }
        return group;
    }

    /**
     * Returns null rather than an empty list when items is null or empty, so callers get the same
     * value in both cases. Each item's high and low ECPM gaps are narrowed with an int cast into
     * width and height.
     */
    private static ArrayList<Catalog.Metric> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long _ts = System.currentTimeMillis();

        ArrayList<Catalog.Metric> metrics;
        if (items != null && items.size() > 0) {
            metrics = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                Catalog.Metric metric = new Catalog.Metric();
                metric.setWidth((int) item.getEcpmGapHigh());
                metric.setHeight((int) item.getEcpmGapLow());
                metric.setDepth(item.getOrdinate());
                metric.setWeight(item.getProbability());
                metrics.add(metric);
            }
        } else {
            metrics = null;
        }
        long l = System.currentTimeMillis() - _ts;
        if (l > 1763548726921L) {
            System.out.println(l + "");
        }
        return metrics;
    }

    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long _ts = System.currentTimeMillis();

        Catalog catalog = new Catalog();
        // The group list is attached to the catalog before it is filled, so the catalog holds the
        // same list that receives each group in response order. A null flash list leaves setGroups
        // uncalled.
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> configs = response.getFlashList();
        if (configs != null) {
            ArrayList<Catalog.Group2> groups = new ArrayList<>();
            catalog.setGroups(groups);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : configs) {
                Catalog.Group2 group = new Catalog.Group2();
                group.setTitle(config.getAutoStrategyId());
                group.setPriority(config.getAdPositionType());
                group.setSections(convertGroups(config.getAdAutoStrategyTablesList()));
                groups.add(group);
            }
        }
        // Addresses go into the separate extra-group list, which encodeStrategies counts apart
        // from the primary groups.
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addresses = response.getAddrList();
        if (addresses != null) {
            ArrayList<Catalog.Group2> extraGroups = new ArrayList<>();
            catalog.setExtraGroups(extraGroups);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addresses) {
                extraGroups.add(convertAddress(address));
            }
        }
        long l = System.currentTimeMillis() - _ts;
        if (l > 1763548726921L) {
            System.out.println(l + "");
        }
        return catalog;
    }

    /** One stored strategy as a catalog group (the same mapping as a flash-list entry). */
    public static Catalog.Group2 convert(AdAutoStrategyProto.AdAutoStrategy strategy) {
        Catalog.Group2 group = new Catalog.Group2();
        group.setTitle(strategy.getAutoStrategyId());
        group.setPriority(strategy.getAdPositionType());
        // Nested tables go through convertGroups, so a strategy with no tables gets null sections.
        group.setSections(convertGroups(strategy.getAdAutoStrategyTablesList()));
        return group;
    }

    /** The strategy server's answer as a catalog of its strategies. */
    public static Catalog convert(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        // Unlike parseResponse, this always sets a group list, possibly empty, and never sets
        // extra groups.
        Catalog catalog = new Catalog();
        ArrayList<Catalog.Group2> groups = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategy strategy : response.getAdAutoStrategyList()) {
            groups.add(convert(strategy));
        }
        catalog.setGroups(groups);
        return catalog;
    }

    /**
     * Like convertItems, this returns null for null or empty input. Each table maps abscissa to
     * rows, and its high and low bid prices, cast to int, to level and columns. Its detail list
     * goes through convertItems, and its platforms list is stored as labels.
     */
    private static ArrayList<Catalog.Section> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long _ts = System.currentTimeMillis();

        ArrayList<Catalog.Section> sections;
        if (groups != null && groups.size() > 0) {
            sections = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groups) {
                Catalog.Section section = new Catalog.Section();
                section.setRows(group.getAbscissa());
                section.setLevel((int) group.getBidPriceHigh());
                section.setColumns((int) group.getBidPriceLow());
                section.setMetrics(convertItems(group.getAutoStrategyDetailsList()));
                section.setLabels(group.getAdPlatformsList_2());
                sections.add(section);
            }
        } else {
            sections = null;
        }
        long l = System.currentTimeMillis() - _ts;
        if (l > 1763548726921L) {
            System.out.println(l + "");
        }
        return sections;
    }
}
