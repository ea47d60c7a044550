package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Ad auto-strategy catalog: strategy groups (server and extra ones), each a list of sections of metrics. */
public class Catalog {
    private ArrayList<Group2> groups;
    private ArrayList<Group2> extraGroups;

    public ArrayList<Group2> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Group2> groups) {
        this.groups = groups;
    }

    public ArrayList<Group2> getExtraGroups() {
        return extraGroups;
    }

    public void setExtraGroups(ArrayList<Group2> extraGroups) {
        this.extraGroups = extraGroups;
    }

    /** One strategy: its id (title), position type (priority), file address (label) and sections. */
    public static class Group2 {
        private String title;
        private int priority;
        private String label;
        private ArrayList<Section> sections;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public ArrayList<Section> getSections() {
            return sections;
        }

        public void setSections(ArrayList<Section> sections) {
            this.sections = sections;
        }
    }

    /** A strategy table: bid-price band (level..columns), its row, platforms (labels) and metrics. */
    public static class Section {
        private int rows;
        private int level;
        private int columns;
        private ArrayList<Metric> metrics;
        private List<String> labels;

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getColumns() {
            return columns;
        }

        public void setColumns(int columns) {
            this.columns = columns;
        }

        public ArrayList<Metric> getMetrics() {
            return metrics;
        }

        public void setMetrics(ArrayList<Metric> metrics) {
            this.metrics = metrics;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }

    /** One strategy cell: eCPM gap band (height..width), ordinate (depth) and probability (weight). */
    public static class Metric {
        private int width;
        private int height;
        private int depth;
        private double weight;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
