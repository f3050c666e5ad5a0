// Stand-in for libGDX's TmxMapLoader: reads a Tiled .tmx file through
// Gdx.files.internal into a TiledMap (map properties, tile layers with csv or xml data, object groups).
// Positions become pixels with y up, as in libGDX; tile images are not loaded.
package com.badlogic.gdx.maps.tiled;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
public class TmxMapLoader {

    /** The flip flags Tiled keeps in the top bits of a global tile id. */
    private static final int GID_MASK = 0x1FFFFFFF;

    /**
     * The parameters are ignored. Tilesets and image layers, which libGDX also loads, are skipped
     * along with any other unknown element.
     */
    public TiledMap load(String fileName, Parameters parameters) {
        Element root;
        try (InputStream in = Gdx.files.internal(fileName).read()) {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new RuntimeException("the map " + fileName + " could not be read", e);
        }
        TiledMap map = new TiledMap();
        int mapHeightPx = intAttr(root, "height", 0) * intAttr(root, "tileheight", 0);
        for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) continue;
            Element element = (Element) node;
            switch (element.getTagName()) {
                case "properties":
                    loadProperties(map.properties, element);
                    break;
                case "layer":
                    map.layers.add(loadTileLayer(element));
                    break;
                case "objectgroup":
                    map.layers.add(loadObjectGroup(element, mapHeightPx));
                    break;
                default:
                    break;
            }
        }
        return map;
    }

    private static TiledMapTileLayer loadTileLayer(Element element) {
        int width = intAttr(element, "width", 0);
        int height = intAttr(element, "height", 0);
        TiledMapTileLayer layer = new TiledMapTileLayer(width, height);
        layer.name = element.getAttribute("name");
        Element data = child(element, "data");
        if (data != null) {
            // Each non-zero id gets a bare Cell with no tile attached, unlike libGDX, which links
            // the cell to its tileset tile.
            int[] ids = tileIds(data, width * height);
            // Tiled lists rows from the top; libGDX's row 0 is the bottom one.
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++) {
                    int id = ids[y * width + x] & GID_MASK;
                    if (id != 0) layer.setCell(x, height - 1 - y, new TiledMapTileLayer.Cell());
                }
        }
        return layer;
    }

    private static int[] tileIds(Element data, int count) {
        int[] ids = new int[count];
        String encoding = data.getAttribute("encoding");
        if (encoding.equals("csv")) {
            String[] values = data.getTextContent().trim().split("\\s*,\\s*");
            for (int n = 0; n < count && n < values.length; n++)
                ids[n] = (int) Long.parseLong(values[n].trim());
        } else if (encoding.isEmpty()) {
            int n = 0;
            for (Node node = data.getFirstChild(); node != null && n < count; node = node.getNextSibling())
                if (node instanceof Element && ((Element) node).getTagName().equals("tile"))
                    ids[n++] = (int) Long.parseLong(attr((Element) node, "gid", "0"));
        } else {
            // Base64 layer data, which libGDX decodes (plain, zlib or gzip), is refused here.
            throw new RuntimeException("Unsupported tile layer encoding: " + encoding);
        }
        return ids;
    }

    private static MapLayer loadObjectGroup(Element element, int mapHeightPx) {
        MapLayer layer = new MapLayer();
        layer.name = element.getAttribute("name");
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && ((Element) node).getTagName().equals("object"))
                layer.objects.add(loadObject((Element) node, mapHeightPx));
        return layer;
    }

    private static MapObject loadObject(Element element, int mapHeightPx) {
        float x = floatAttr(element, "x"), y = floatAttr(element, "y");
        float width = floatAttr(element, "width"), height = floatAttr(element, "height");
        MapObject object;
        if (element.hasAttribute("gid")) {
            // A tile object's y is its bottom edge, counted down from the top of the map.
            TextureMapObject tile = new TextureMapObject();
            // Only the position is kept; libGDX also gives a tile object its texture region, scale
            // and rotation.
            tile.x = x;
            tile.y = mapHeightPx - y;
            object = tile;
        } else if (child(element, "ellipse") != null || child(element, "polygon") != null
                || child(element, "polyline") != null || child(element, "point") != null) {
            // Ellipses, polygons and polylines become plain MapObjects without geometry, where
            // libGDX builds a shape object for each.
            object = new MapObject();
        } else {
            RectangleMapObject rectangle = new RectangleMapObject();
            rectangle.rectangle.set(x, mapHeightPx - y - height, width, height);
            object = rectangle;
        }
        object.name = element.getAttribute("name");
        if (element.hasAttribute("type")) object.properties.put("type", element.getAttribute("type"));
        Element properties = child(element, "properties");
        if (properties != null) loadProperties(object.properties, properties);
        return object;
    }

    private static void loadProperties(MapProperties target, Element properties) {
        for (Node node = properties.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element) || !((Element) node).getTagName().equals("property")) continue;
            Element property = (Element) node;
            // A multi-line value is written as the element's text instead of a value attribute.
            String value = property.hasAttribute("value") ? property.getAttribute("value") : property.getTextContent();
            // Every value stays a string; libGDX converts properties typed int, float or bool.
            target.put(property.getAttribute("name"), value);
        }
    }

    private static Element child(Element parent, String tag) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && ((Element) node).getTagName().equals(tag)) return (Element) node;
        return null;
    }

    private static String attr(Element element, String name, String fallback) {
        return element.hasAttribute(name) ? element.getAttribute(name) : fallback;
    }

    private static int intAttr(Element element, String name, int fallback) {
        return Integer.parseInt(attr(element, name, String.valueOf(fallback)));
    }

    private static float floatAttr(Element element, String name) {
        return Float.parseFloat(attr(element, name, "0"));
    }

    /** No option is set by the code. */
    public static class Parameters {
    }
}
