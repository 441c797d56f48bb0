# Writes aapt's values/public.xml from R.java, so that aapt gives each resource the id that R holds.
# A style's name takes dots where R's field has underscores.
BEGIN { print "<resources>" }
/static final class/ { type = $5 }
/ int / {
  name = $4
  if (type == "style") gsub("_", ".", name)
  sub(";", "", $6)
  printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, $6
}
END { print "</resources>" }
