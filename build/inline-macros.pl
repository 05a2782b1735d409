#!/usr/bin/perl
# Inlines material's <macro> resources (which aapt v1 cannot read) into the attributes and items
# that use them, nested macros included, and drops the <macro> elements.
use strict; use warnings; use File::Find;
my $dir = shift; my (%m, @files);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $dir);
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $t = <$h>; close $h;
  while ($t =~ m#<macro name="([^"]+)">(.*?)</macro>#sg) { $m{$1} = $2; }
}
exit 0 unless %m;
for (1..5) { for my $k (keys %m) { $m{$k} =~ s#\@macro/([\w.]+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge; } }
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $t = <$h>; close $h;
  my $o = $t;
  $t =~ s#\s*<macro name="[^"]+">.*?</macro>##sg;
  $t =~ s#\@macro/([\w.]+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge;
  if ($t ne $o) { open my $w, '>', $f or die; print $w $t; close $w; }
}
